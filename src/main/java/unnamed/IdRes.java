package unnamed;

/** The app's view ids (R.id) under the name the navigation bars use. */
public final class IdRes extends R.id {
}
