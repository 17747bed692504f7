package unnamed;

/** The app's layouts (R.layout) under the name the web page screens use. */
public final class WebAppLayout extends R.layout {
}
