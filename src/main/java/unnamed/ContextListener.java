package unnamed;

import okhttp3.Response;

/**
 * Hears what happens on a WebSocket context (AbstractWebSocketContext.listener): connecting, open,
 * each parsed message, close and failure. Each method does nothing unless overridden.
 */
public interface ContextListener {
    default void onConnecting(int reconnectAttempts) {
    }

    default void onOpen() throws InterruptedException {
    }

    /** message is what the context's parseMessage made of the frame, or null. */
    default void onMessage(Object message) {
    }

    default void onClosed(int code, String reason) {
    }

    default void onFailure(Throwable throwable, Response response) {
    }
}
