package unnamed;

/** The app's styles (R.style) under the name the comment page uses. */
public final class RStyle extends R.style {
}
