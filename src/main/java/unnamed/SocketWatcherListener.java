package unnamed;

import com.vallenix.android.network.websocket.AbstractWebSocketContext;

import java.net.SocketTimeoutException;

/** Joins a connection watcher to its socket: a socket still not open at the timeout fails as a failed connect does. */
public final class SocketWatcherListener {
    private final AbstractWebSocketContext socket;

    public SocketWatcherListener(AbstractWebSocketContext socket) {
        this.socket = socket;
    }

    boolean isConnected() {
        return socket.isConnected();
    }

    void onConnectTimeout() {
        if (!socket.isConnected()) {
            socket.onFailure2(new SocketTimeoutException("connect timeout: " + socket.url), null);
        }
    }
}
