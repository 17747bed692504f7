package unnamed;

/**
 * Progress of a player, as players and the views that wrap them report it, and its volume.
 */
public interface PlayerController {
    long getCurrentPosition();

    long getDuration();

    int getBufferPercentage();

    void setVolume(int volume);
}
