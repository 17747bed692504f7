package unnamed;

/** The app's layouts (R.layout) under the name the share-able web page uses. */
public final class ZebraLayout extends R.layout {
}
