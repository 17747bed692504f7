package unnamed;

/** The app's strings (R.string) under the name the share-able web page uses. */
public final class ZebraString extends R.string {
}
