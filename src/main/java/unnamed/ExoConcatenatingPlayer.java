package unnamed;

/**
 * The list player on ExoPlayer.
 */
public final class ExoConcatenatingPlayer implements AudioListConcatenatingPlayer {
}
