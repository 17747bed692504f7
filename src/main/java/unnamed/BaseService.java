package unnamed;

/**
 * A playback that can be paused, resumed, stopped and released.
 */
public interface BaseService {
    void pause();

    void resume();

    void stop();

    void release();
}
