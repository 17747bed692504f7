package unnamed;

/** The app's view ids (R.id) under the name the toasts use. */
public final class IdRes2 extends R.id {
}
