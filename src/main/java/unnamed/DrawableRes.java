package unnamed;

/** The app's drawables (R.drawable) under the name the navigation bars use. */
public final class DrawableRes extends R.drawable {
}
