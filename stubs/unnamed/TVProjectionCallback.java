package unnamed;

/**
 * Stand-in for the projection module's type (DLNA / screen mirroring to a TV, a device that is not
 * here). What a screen hears back from TV projection. No member of it is called by the app.
 */
public interface TVProjectionCallback {
}
