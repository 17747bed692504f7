package unnamed;

/** The app's dimensions (R.dimen) under the name the navigation bars use. */
public final class DimenRes extends R.dimen {
}
