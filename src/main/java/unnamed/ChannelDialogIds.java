package unnamed;

/** The app's ids (R.id) under the name the share-able web page uses. */
public final class ChannelDialogIds extends R.id {
}
