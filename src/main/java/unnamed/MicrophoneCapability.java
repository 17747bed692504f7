package unnamed;

/**
 * Mutes or unmutes what the microphone sends; the engine's result code, 0 when done.
 */
public interface MicrophoneCapability {
    int setMicrophoneSendMute(boolean mute);
}
