package unnamed;

/** The app's layouts (R.layout) under the name the photo-source dialog uses. */
public final class PortalLayoutIds extends R.layout {
}
