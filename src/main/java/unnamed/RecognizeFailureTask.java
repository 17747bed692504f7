/*
 * Failure path of a recognition run: stops the owning helper, logs the error, and reports it to
 * the listener unless the helper is paused.
 */
package unnamed;

import okhttp3.Response;

public final class RecognizeFailureTask implements Runnable {
    public final Throwable error;
    public final Response response;
    public final AudioRecognizerHelper owner;

    public RecognizeFailureTask(AudioRecognizerHelper recognizerHelper, Throwable t, Response response) {
        this.owner = recognizerHelper;
        this.error = t;
        this.response = response;
    }

    @Override
    public final void run() {
        AudioRecognizerHelper owner = this.owner;
        owner.stop();
        TreeLogger.LogTree tree = TreeLogger.tree;
        tree.tag("zb_recognize_h");
        tree.logThrowable(this.error);
        if (!owner.paused.get()) {
            RecognizeListener listener = (RecognizeListener) owner.callbackRef.get();
            if (listener != null) {
                // The code is the HTTP status, or 0 without a response, and a null message becomes
                // an empty string.
                listener.onFail(this.response != null ? this.response.code() : 0, this.error.getMessage() != null ? this.error.getMessage() : "");
            }
        }
    }
}
