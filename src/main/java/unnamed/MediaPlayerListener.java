package unnamed;

/**
 * Player lifecycle callbacks. onError carries the player's what and extra codes.
 */
public interface MediaPlayerListener {

    void onPrepared();

    void onCompletion();

    void onError(int what, int extra);

    void onSeekComplete();

    default void onLoadingChanged(boolean isLoaded) {
    }

    /** The engine has started (or resumed) playing. */
    default void onStart() {
    }

}
