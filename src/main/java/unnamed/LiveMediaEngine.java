package unnamed;

/**
 * The student's audio as an engine sends it: the send mute and the level of the voice sent.
 */
public interface LiveMediaEngine extends MicrophoneCapability {
    int getUserAudioLevel();
}
