package unnamed;

/** The app's layouts (R.layout) under the name the navigation bars use. */
public final class LayoutRes extends R.layout {
}
