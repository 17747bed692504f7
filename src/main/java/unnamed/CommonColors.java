package unnamed;

/** The app's colours (R.color) under the name the comment list uses. */
public final class CommonColors extends R.color {
}
