package unnamed;

/**
 * What the live service hands out to start the live rooms.
 */
public interface LiveActivityLauncher {
}
