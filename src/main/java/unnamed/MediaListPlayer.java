package unnamed;

/**
 * A player that plays a list of media, one after another.
 */
public interface MediaListPlayer {
}
