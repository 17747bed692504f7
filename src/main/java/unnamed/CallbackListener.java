package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Takes the messages that a web page's bridge commands post under its name, on the main thread
 * (handleMessage), and the page's raw postMessage text (onRawMessage).
 */
public abstract class CallbackListener extends Handler {
    public CallbackListener() {
        super(Looper.getMainLooper());
    }

    /** The data of a page's postMessage addressed to this listener's name. */
    public void onRawMessage(String data) {
    }
}
