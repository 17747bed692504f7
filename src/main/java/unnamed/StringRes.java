package unnamed;

/** The app's strings (R.string) under the name the parent check and web pages use. */
public final class StringRes extends R.string {
}
