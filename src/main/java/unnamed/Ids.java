package unnamed;

/** The app's view ids (R.id) under the name the child-protection lock uses. */
public final class Ids extends R.id {
}
