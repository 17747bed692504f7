package unnamed;

/**
 * The playback side of a player: preparing, the commands and the state they lead to.
 */
public interface PlayerComponent extends PlayerError, PlaybackControl {
    /**
     * Prepares the current source; with autoStart it plays once ready.
     */
    void prepare(boolean autoStart);

    void pause();

    void resume();

    void stop();

    void restart();

    void seekTo(long position);

    void setMuted(boolean muted);

    boolean isPlaying();

    boolean isPaused();

    boolean isBuffering();

    /**
     * True once playback reached the end.
     */
    boolean isCompleted();

    /**
     * True while a source is prepared, whether playing, paused or buffering.
     */
    boolean isPrepared();

    default void start() {
        start(true);
    }
}
