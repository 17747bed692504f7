package unnamed;

/** The app's styles (R.style) under the name the alert dialogs use. */
public final class DialogStyles extends R.style {
}
