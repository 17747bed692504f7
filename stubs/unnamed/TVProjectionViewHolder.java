package unnamed;

/**
 * Stand-in for the projection module's type (DLNA / screen mirroring to a TV, a device that is not
 * here). The TV-projection entry button of a screen and its overlay. No member of it is called by the app.
 */
public interface TVProjectionViewHolder {
}
