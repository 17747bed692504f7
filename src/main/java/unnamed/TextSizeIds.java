package unnamed;

/** The app's dimensions (R.dimen) under the name the comment list uses. */
public final class TextSizeIds extends R.dimen {
}
