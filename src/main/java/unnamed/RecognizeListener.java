package unnamed;

/**
 * The client of a recognition session (AudioRecognizerHelper.callbackRef): it hands over the
 * recorded audio to send, and hears the scoring result or the failure.
 */
public interface RecognizeListener<T> {
    /** The next recorded audio to send, or null when none is ready yet. */
    byte[] getData();

    void onSuccess(T result);

    /** code is the HTTP status of a failed connection, or 0. */
    void onFail(int code, String message);
}
