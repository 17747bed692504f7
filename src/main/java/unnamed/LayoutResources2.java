package unnamed;

/** The app's layouts (R.layout) under the name the account view bindings use. */
public final class LayoutResources2 extends R.layout {
}
