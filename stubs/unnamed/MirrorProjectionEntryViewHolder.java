package unnamed;

/**
 * Stand-in for the projection module's type (DLNA / screen mirroring to a TV, a device that is not
 * here). The mirror-projection entry button of a screen and its state. No member of it is called by the app.
 */
public interface MirrorProjectionEntryViewHolder {
}
