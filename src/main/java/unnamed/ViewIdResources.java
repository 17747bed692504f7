package unnamed;

/** The app's view ids (R.id) under the name the view bindings use. */
public final class ViewIdResources extends R.id {
}
