package unnamed;

/**
 * A music player on ExoPlayer.
 */
public interface MusicPlayer {
}
