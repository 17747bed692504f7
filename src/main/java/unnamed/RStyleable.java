package unnamed;

/** The app's styleables (R.styleable) under the name the marquee text uses. */
public final class RStyleable extends R.styleable {
}
