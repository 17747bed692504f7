package unnamed;

/**
 * Keeps the user id that the crash reporter attaches to reports current.
 */
public interface UserIdUpdater {
    void updateUserId();

    void clearUserId();
}
