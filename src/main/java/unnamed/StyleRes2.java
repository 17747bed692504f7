package unnamed;

/** The app's styles (R.style) under the name the protocol dialog uses. */
public final class StyleRes2 extends R.style {
}
