package unnamed;

/**
 * Stand-in for the projection module's type (DLNA / screen mirroring to a TV, a device that is not
 * here). What a projection (TV or mirror) screen logs with its events. No member of it is called by the app.
 */
public interface LogData {
}
