package unnamed;

/**
 * The playback commands a control view sends on to its player.
 */
public interface PlaybackControl {
    /**
     * Volume in percent, 0 to 100.
     */
    void setVolume(int volume);

    /**
     * With restartIfStop, an idle or stopped player starts again from the beginning.
     */
    void start(boolean restartIfStop);

    /**
     * Resumes a paused or buffering player, and starts any other.
     */
    void startOrResume(boolean restartIfStop);
}
