package unnamed;

/** The app's styleables (R.styleable) under the name the navigation bars use. */
public final class StyleableRes extends R.styleable {
}
