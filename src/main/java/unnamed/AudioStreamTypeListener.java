package unnamed;

/**
 * Told when the media engine switches the audio stream type it plays on.
 */
public interface AudioStreamTypeListener {
    void audioStreamTypeChanged(int streamType);
}
