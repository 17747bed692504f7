package unnamed;

/** The app's layouts (R.layout) under the name the toasts use. */
public final class LayoutRes3 extends R.layout {
}
