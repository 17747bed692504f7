package unnamed;

/**
 * A recognizer that the recognize service hands out (its IAudioRecognizer): a session records the
 * microphone, streams what it records to the recognizer's socket, opened with the message (T), and
 * answers the socket's result (S) on the main thread.
 */
public interface Mapping<T, S> {

    /** Starts a session: recording and streaming; its result comes to the callback. */
    void startSendAudio(T message, ScoreResultCallback<S> callback);

    /** Ends the recording; the socket's result then comes to the callback. */
    void stopSendAudio();

    /** Ends the session with no result. */
    void cancelSendAudio();
}
