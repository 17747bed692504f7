package unnamed;

/**
 * Told when a player enters and leaves the state it was registered for.
 */
public interface StateListener {
    void onStateStart();

    void onStateEnd();
}
