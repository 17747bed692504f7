package unnamed;

/** The app's view ids (R.id) under the name the moment and progress dialogs use. */
public final class RId extends R.id {
}
