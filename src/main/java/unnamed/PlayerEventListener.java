package unnamed;

/**
 * Events of an audio service's player: prepared, completed, failed with the player's codes, a seek
 * done and loading changes.
 */
public interface PlayerEventListener {
    void onPrepared();

    void onCompletion();

    void onError(int what, int extra);

    void onSeekComplete();

    void onLoadingChanged(boolean isLoading);
}
