package unnamed;

/** The app's layouts (R.layout) under the name the moment dialogs use. */
public final class RLayout extends R.layout {
}
