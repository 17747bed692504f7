package unnamed;

/** The app's styles (R.style) under the name the birthday pickers use. */
public final class StyleResources extends R.style {
}
