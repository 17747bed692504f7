package unnamed;

/**
 * A view that shows a player's video and passes on how it plays.
 */
public interface VideoPlayerSurface {
    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void stop();
}
