package unnamed;

/**
 * An audio player that can be paused and resumed.
 */
public interface AudioPlayer {
    void pause();

    void resume();
}
