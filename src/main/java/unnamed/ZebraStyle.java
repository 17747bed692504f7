package unnamed;

/** The app's styles (R.style) under the name the share-able web page uses. */
public final class ZebraStyle extends R.style {
}
