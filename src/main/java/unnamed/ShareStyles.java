package unnamed;

/** The app's styles (R.style) under the name the share dialog uses. */
public final class ShareStyles extends R.style {
}
