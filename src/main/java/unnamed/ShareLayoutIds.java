package unnamed;

/** The app's layouts (R.layout) under the name the share dialogs use. */
public final class ShareLayoutIds extends R.layout {
}
