package unnamed;

/**
 * What a video view passes on to the player it shows.
 */
public interface PlayerControl {
    void setMuted(boolean muted);

    void stop();
}
