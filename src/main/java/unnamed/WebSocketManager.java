/*
 * Keeps WebSocket connections in step with app-wide events. The constructor registers two
 * receivers on the app context. A network change with the network available runs connectAll, and
 * one without it runs disconnectAll with code 4003. Entering the foreground runs connectAll, and
 * entering the background runs disconnectAll with 4004. connectAll reopens only CLOSED contexts
 * and disconnectAll closes every context that is not CLOSED, so repeated events do not reopen or
 * reclose the same connection.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallenix.android.network.websocket.AbstractWebSocketContext;
import com.vallenix.android.network.websocket.IWebSocketContext;

import java.util.Collection;
import java.util.HashMap;

/**
 * WebSocketManager
 * 监听全局事件，维护 WebSocket 状态
 */
public final class WebSocketManager {

    public static WebSocketManager instance;

    /**
     * Raw map whose values both bulk methods treat as AbstractWebSocketContext; nothing in this
     * class adds entries, and its keys are never read here.
     */
    public final HashMap connections = new HashMap<>();


    /**
     * Each construction registers a fresh pair of receivers; because they are inner classes, they
     * keep this manager reachable while they stay registered.
     */
    public WebSocketManager() {
        final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        final IntentFilter filter1 = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ReceiverRegistrar.register(AppUtils.getAppContext(), networkChangeReceiver, filter1);

        final ForegroundBackgroundReceiver foregroundBackgroundReceiver = new ForegroundBackgroundReceiver();
        final IntentFilter filter2 = new IntentFilter();
        filter2.addAction("app.enter.background");
        filter2.addAction("app.enter.foreground");
        ReceiverRegistrar.register(AppUtils.getAppContext(), foregroundBackgroundReceiver, filter2);
    }

    public final void connectAll() {
        IntParser.log(this, "[connectAll]");
        if (!connections.isEmpty()) {
            for (AbstractWebSocketContext context : (Collection<AbstractWebSocketContext>) connections.values()) {
                // Only CLOSED contexts are reconnected; contexts in any other state are left as
                // they are.
                if (context.state == IWebSocketContext.State.CLOSED) {
                    IntParser.log(this, "[connectAll] connect");
                    context.connect();
                }
            }
        }
    }

    public final void disconnectAll(int closeCode, String closeReason) {
        IntParser.log(this, "[disconnectAll]");
        if (!connections.isEmpty()) {
            for (AbstractWebSocketContext context : (Collection<AbstractWebSocketContext>) connections.values()) {
                if (context.state != IWebSocketContext.State.CLOSED) {
                    IntParser.log(this, "[disconnectAll] close");
                    // The same code and reason go to every context that is not closed.
                    context.closeWithCode(closeCode, closeReason);
                }
            }
        }
    }

    public final class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action delivered to this receiver is ignored.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                onNetworkStateChanged();
            }
        }

        private void onNetworkStateChanged() {
            IntParser.log(WebSocketManager.this, "[onNetworkStateChanged]");
            if (IntParser.isNetworkAvailable()) {
                connectAll();
            } else {
                // 4003 marks a loss of network, distinct from 4004, which is used when the app
                // goes to the background.
                disconnectAll(4003, "close no network");
            }
        }
    }

    public final class ForegroundBackgroundReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if ("app.enter.foreground".equals(action)) {
                onForeground();
            } else if ("app.enter.background".equals(action)) {
                onBackground();
            }
        }

        private void onForeground() {
            IntParser.log(WebSocketManager.this, "[onForeground]");
            connectAll();
        }

        private void onBackground() {
            IntParser.log(WebSocketManager.this, "[onBackground]");
            disconnectAll(4004, "close on background");
        }
    }
}
