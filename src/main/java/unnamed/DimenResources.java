package unnamed;

/** The app's dimensions (R.dimen) under the name the margins use. */
public final class DimenResources extends R.dimen {
}
