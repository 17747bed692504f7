package unnamed;

/**
 * A PlayAudioView callback that also hears when playback is stopped before its end.
 */
public interface AudioPlaybackListener {
    void onStopPlayback();
}
