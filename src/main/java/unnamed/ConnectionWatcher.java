package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Guards a socket's connect (AbstractWebSocketContext.watcher): from the connect on, its check task
 * looks now and then whether the socket is open and stops watching once it is; if it is not open
 * within the connect timeout (RecognizeConfig), its timeout task tells the listener, which fails the
 * socket.
 */
public final class ConnectionWatcher {
    static final long CHECK_INTERVAL_MS = 200L;

    public Runnable checkTask;
    public Runnable timeoutTask;
    public SocketWatcherListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start() {
        stop();
        handler.postDelayed(checkTask, CHECK_INTERVAL_MS);
        handler.postDelayed(timeoutTask, RecognizeConfig.connectTimeoutSeconds * 1000L);
    }

    public void stop() {
        handler.removeCallbacks(checkTask);
        handler.removeCallbacks(timeoutTask);
    }

    void check() {
        if (listener.isConnected()) {
            stop();
        } else {
            handler.postDelayed(checkTask, CHECK_INTERVAL_MS);
        }
    }

    void timeOut() {
        stop();
        listener.onConnectTimeout();
    }
}
