package unnamed;

/**
 * A player that plays a list of audio as one stream.
 */
public interface AudioListConcatenatingPlayer {
}
