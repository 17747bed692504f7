package unnamed;

/** The app's strings (R.string) under the name the common account data uses. */
public final class ServCommonStringRes extends R.string {
}
