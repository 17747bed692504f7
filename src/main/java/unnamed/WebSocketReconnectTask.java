/*
 * Scheduled retry that, while holding the connection's monitor, reconnects only if autoReconnect
 * is still set, so a retry that fires after the flag is cleared does nothing.
 */
package unnamed;

import com.vallenix.android.network.websocket.AbstractWebSocketContext;

public final class WebSocketReconnectTask implements Runnable {
    public final AbstractWebSocketContext connection;

    public WebSocketReconnectTask(AbstractWebSocketContext connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        synchronized (connection) {
            if (connection.autoReconnect) {
                connection.connect();
            }
        }
    }
}
