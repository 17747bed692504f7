package unnamed;

/** The app's colors (R.color) under the name the share-able web page uses. */
public final class ZebraColor extends R.color {
}
