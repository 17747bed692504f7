package unnamed;

/**
 * A recorder of the player service: whether it saves what it records, and stopping it.
 */
public interface AudioRecorder {
    boolean isSaveEnabled();

    void stopRecording();
}
