package unnamed;

/** The app's drawables (R.drawable) under the name the share-able web page uses. */
public final class ZebraDrawable extends R.drawable {
}
