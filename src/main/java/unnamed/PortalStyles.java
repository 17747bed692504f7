package unnamed;

/** The app's styles (R.style) under the name the photo-source dialog uses. */
public final class PortalStyles extends R.style {
}
