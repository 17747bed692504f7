package unnamed;

/**
 * A player as a builder hands it to ZBPlayerApi.PlayerListener once it is built.
 */
public interface PlayerError {
}
