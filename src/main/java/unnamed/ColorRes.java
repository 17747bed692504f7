package unnamed;

/** The app's colours (R.color) under the name the login and parent-gate pages use. */
public final class ColorRes extends R.color {
}
