package unnamed;

/** The app's drawables (R.drawable) under the name the moment share view uses. */
public final class RDrawable extends R.drawable {
}
