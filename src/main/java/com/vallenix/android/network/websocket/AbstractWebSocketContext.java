/*
 * Manages one OkHttp WebSocket to a URL, tracks its state as CLOSED, CONNECTING or CONNECTED, and
 * forwards open, message, close and failure events to an optional listener. connect builds a fresh
 * client and opens the socket, and OkHttp's callbacks route to onOpen2, onClosed2 and onFailure2.
 * The close and failure paths call tryReconnect, which posts a reconnect task on a main-thread
 * handler with Fibonacci backoff capped at 60 seconds, and onOpen2 resets that backoff. A manual
 * close disables reconnection and unregisters the URL from WebSocketManager until connect runs
 * again.
 */
package com.vallenix.android.network.websocket;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager;
import com.zebra.android.lib.net.NetConfigManager;

import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import unnamed.ConnectionWatcher;
import unnamed.ContextListener;
import unnamed.AppCookieManager;
import unnamed.IntParser;
import unnamed.LogFormatter;
import unnamed.TreeLogger;
import unnamed.NetGlobals;
import unnamed.NetworkTools;
import unnamed.WebSocketManager;
import unnamed.WebSocketMessageParser;
import unnamed.WebSocketReconnectTask;

public abstract class AbstractWebSocketContext implements IWebSocketContext, WebSocketMessageParser {

    /**
     * Close codes in the 4000–4999 range that RFC 6455 leaves to applications; 4004 makes
     * tryReconnect skip scheduling, whether it comes from this class or from the server's close
     * frame.
     */
    private static final int STATUS_SEND_EXCEPTION = 4001;
    private static final int STATUS_MANUAL_CLOSE = 4002;
    private static final int STATUS_NO_RECONNECT = 4004;
    private static final int STATUS_ON_FAILURE = 4005;

    public IWebSocketContext.State state = IWebSocketContext.State.CLOSED;

    @Nullable
    public WebSocket webSocket;

    /**
     * When true, connect sets OkHttp's ping interval from getPingInterval; when false, no pings
     * are configured.
     */
    public final boolean enablePing;
    public final String url;

    @Nullable
    public volatile ContextListener listener;

    /**
     * 重连最大间隔 60s
     */
    private static final long RECONNECT_DELAY_MAX = 60 * 1000;

    public final Handler handler;
    @Nullable
    public WebSocketReconnectTask reconnectTask;
    /**
     * Reset to 0 in onOpen2 and incremented by each tryReconnect call that goes on to schedule; it
     * selects the Fibonacci term and is passed to the listener's onConnecting.
     */
    public int reconnectAttempts;
    public long reconnectDelay;
    public final IWebSocketContext.ReconnectStrategy reconnectStrategy = IWebSocketContext.ReconnectStrategy.FIBONACCI;
    /**
     * Cleared only by a close with the manual code, and set again at the end of every connect.
     */
    public boolean autoReconnect = true;
    /** The tag of this context's log lines. */
    public String tag = "WebSocketContext";
    /** Whether a subclass guards its connect with a {@link ConnectionWatcher}. */
    public boolean watcherEnabled = true;
    @Nullable
    public ConnectionWatcher watcher;

    public long getPingInterval() {
        return 60 * 1000L;
    }

    public String getUrl() {
        return url;
    }

    public AbstractWebSocketContext(String url, boolean enablePing) {
        this.url = url;
        // Bound to the main looper, so reconnect tasks run on the main thread whichever thread
        // OkHttp reported the failure on.
        handler = new Handler(Looper.getMainLooper());
        reconnectAttempts = 0;
        reconnectDelay = 0;
        this.enablePing = enablePing;
    }

    public final boolean isConnected() {
        return state == IWebSocketContext.State.CONNECTED;
    }

    /**
     * Runs for OkHttp's onClosed and from sendClose when the socket refused a close; the close
     * code goes to tryReconnect, so a server close with 4004 ends retrying.
     */
    public void onClosed2(int code, String reason) {
        TreeLogger.tree.setTag(tag);
        TreeLogger.tree.info("[onClosed] code = " + code + ", reason = " + reason);
        if (listener != null) {
            listener.onClosed(code, reason);
        }
        tryReconnect(code);
    }

    public void onFailure2(Throwable throwable, @Nullable Response response) {
        TreeLogger.tree.setTag(tag);
        TreeLogger.tree.info("Socket [onFailure] Exception = %s", throwable.toString());
        // The socket is cancelled and forgotten and the state set to CLOSED before the listener
        // hears of the failure, so a connect made from the listener is not stopped by the
        // connecting-or-connected guard.
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
        }
        setState(IWebSocketContext.State.CLOSED);
        if (listener != null) {
            listener.onFailure(throwable, response);
        }
        TreeLogger.tree.setTag(AbstractWebSocketContext.class.getCanonicalName());
        TreeLogger.tree.debug("socket onFailure tryReconnect, url is " + getUrl() + "  reason is " + throwable.toString());
        // Also reached from connect when there is no network, so an offline start is retried with
        // the same backoff.
        tryReconnect(STATUS_ON_FAILURE);
    }

    public void onOpen2(WebSocket webSocket, Response response) throws InterruptedException {
        TreeLogger.tree.setTag(tag);
        TreeLogger.tree.info("[onOpen]");
        this.webSocket = webSocket;
        setState(IWebSocketContext.State.CONNECTED);
        // Resets the backoff so the next failure waits 1 s again.
        reconnectAttempts = 0;
        reconnectDelay = 0;
        if (listener != null) {
            listener.onOpen();
        }
    }

    public final void connect() {
        TreeLogger.tree.setTag(tag);
        TreeLogger.tree.debug("#start Socket connect...");
        if (!NetworkTools.isNetworkAvailable()) {
            TreeLogger.tree.setTag(tag);
            TreeLogger.tree.info("[connect] no network, connect return");
            onFailure2(new Throwable("no network"), null);
            return;
        }
        // A second connect while one is in progress or open does nothing.
        if (this.state == IWebSocketContext.State.CONNECTING || this.isConnected()) {
            TreeLogger.tree.setTag(tag);
            TreeLogger.tree.info("[connect] connecting or connected");
            return;
        }
        if (this.webSocket != null) {
            this.webSocket.cancel();
            this.webSocket = null;
        }
        setState(IWebSocketContext.State.CLOSED);
        long pingInterval = enablePing ? getPingInterval() : 0;
        GlobalOkHttpManager provider = GlobalOkHttpManager.INSTANCE;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        GlobalOkHttpManager.addInterceptors(builder);
        builder.connectTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(AppCookieManager.getInstance()))
                .retryOnConnectionFailure(true);
        if (pingInterval > 0) {
            builder.pingInterval(pingInterval, TimeUnit.MILLISECONDS);
        }
        NetGlobals.getInstance();
        builder.dns(NetConfigManager.getInstance().getDnsConfig().getDns());
        OkHttpClient okHttpClient = builder.build();
        String finalUrl = getUrl();
        TreeLogger.tree.setTag(tag);
        TreeLogger.tree.info(finalUrl + " enablePing " + enablePing);
        // CONNECTING is set before the request is made, so a repeated connect in the meantime
        // returns at the guard.
        setState(IWebSocketContext.State.CONNECTING);
        // newWebSocket returns at once; open, messages, close and failure arrive later through the
        // listener below, on OkHttp's threads.
        this.webSocket = okHttpClient.newWebSocket(new Request.Builder()
                        .url(finalUrl)
                        .header("Connection", "Upgrade")
                        .addHeader("Origin", url)
                        .build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        try {
                            AbstractWebSocketContext.this.onOpen2(webSocket, response);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        AbstractWebSocketContext context = AbstractWebSocketContext.this;
                        // Text frames are turned into bytes with the platform default charset, so
                        // both frame kinds go through the same parseMessage.
                        Object message = context.parseMessage(text.getBytes());
                        if (context.listener != null) {
                            context.listener.onMessage(message);
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString self) {
                        AbstractWebSocketContext context = AbstractWebSocketContext.this;
                        Object message = context.parseMessage(self.toByteArray());
                        if (context.listener != null) {
                            context.listener.onMessage(message);
                        }
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        TreeLogger.tree.setTag(tag);
                        TreeLogger.tree.info("[onclosing] code = " + code + ", reason = " + reason);
                        // Answers the peer's close with the same code; sendClose clears the socket
                        // and marks it CLOSED, and OkHttp's later onClosed triggers the reconnect.
                        AbstractWebSocketContext.this.sendClose(code, reason);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        AbstractWebSocketContext.this.onClosed2(code, reason);
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                        AbstractWebSocketContext.this.onFailure2(t, response);
                    }
                });
        if (watcher != null) {
            watcher.start();
        }
        autoReconnect = true;
        if (listener != null) {
            // Passes how many reconnects have been scheduled since the last successful open.
            listener.onConnecting(reconnectAttempts);
        }
    }

    public final void close2() {
        closeWithCode(STATUS_MANUAL_CLOSE, "close");
    }

    /**
     * Synchronized so that concurrent closes run one at a time. Only the manual code turns off
     * reconnection and removes the URL from WebSocketManager, creating that singleton with
     * double-checked locking if needed.
     */
    public final synchronized void closeWithCode(int code, @Nullable String reason) {
        TreeLogger.tree.setTag(tag);
        TreeLogger.tree.info("close(), code = " + code + ", reason = " + reason);
        if (code == STATUS_MANUAL_CLOSE) {
            autoReconnect = false;
            if (WebSocketManager.instance == null) {
                synchronized (WebSocketManager.class) {
                    if (WebSocketManager.instance == null) {
                        WebSocketManager.instance = new WebSocketManager();
                    }
                }
            }
            WebSocketManager manager = WebSocketManager.instance;
            synchronized (manager) {
                IntParser.log(manager, "[unregister] url = " + url);
                if (manager.connections.containsKey(url)) {
                    manager.connections.remove(url);
                }
            }
        }
        // A close frame is sent only while connecting or connected; otherwise the state is left as
        // it is.
        if (isConnected() || state == IWebSocketContext.State.CONNECTING) {
            sendClose(code, reason);
        }
    }

    public final void sendClose(int code, @Nullable String reason) {
        TreeLogger.tree.setTag(AbstractWebSocketContext.class.getCanonicalName());
        TreeLogger.tree.debug("socket sendClose, code is " + code + " reason is " + reason);
        WebSocket socket = webSocket;
        if (socket != null) {
            // close returns false when OkHttp will not start a close handshake, for example when
            // one has already begun; the socket is then cancelled and onClosed2 runs here, so the
            // listener and the reconnect logic still see a close.
            if (!socket.close(code, reason)) {
                socket.cancel();
                onClosed2(code, reason);
            }
            // The reference is dropped either way, and the state becomes CLOSED even when there
            // was no socket.
            webSocket = null;
        }
        setState(IWebSocketContext.State.CLOSED);
    }

    public final void sendMessage(@NonNull String msg) {
        // Messages beginning with {"packet" are logged without their body.
        if (!msg.startsWith("{\"packet\"")) {
            TreeLogger.tree.setTag(tag);
            TreeLogger.tree.info("[sendMessage] message = " + msg);
        } else {
            TreeLogger.tree.setTag(tag);
            TreeLogger.tree.info("[sendMessage] message is packet, type == 2");
        }
        // With no socket the message is dropped silently. If OkHttp refuses it, for example when
        // its outgoing queue is full or the socket is closing, the connection is closed with 4001,
        // which leaves autoReconnect on.
        if (this.webSocket != null) {
            if (!this.webSocket.send(msg)) {
                closeWithCode(STATUS_SEND_EXCEPTION, "send message exception");
            }
        }
    }

    public final void setState(IWebSocketContext.State newState) {
        TreeLogger.tree.info(LogFormatter.start(TreeLogger.tree, tag, "[setCurrentState] state = ")
                .append(newState.toString()).toString());
        this.state = newState;
    }

    /**
     * Does nothing when autoReconnect is off or the code is 4004; otherwise it counts the attempt,
     * works out the delay and posts the reconnect task.
     */
    public final void tryReconnect(int code) {
        String message = LogFormatter.start(TreeLogger.tree, AbstractWebSocketContext.class.getCanonicalName(),
                        "socket tryReconnect, url is ").append(getUrl()).append("code is ").append(code)
                .append(" autoReconnect: ").append(autoReconnect).toString();
        TreeLogger.tree.debug(message);
        if (autoReconnect) {
            if (code == STATUS_NO_RECONNECT) {
                return;
            }
            reconnectAttempts++;
            if (reconnectDelay < RECONNECT_DELAY_MAX) {
                if (reconnectStrategy == IWebSocketContext.ReconnectStrategy.FIBONACCI) {
                    // After n loop passes f0 is the nth Fibonacci number, so successive delays are
                    // 1, 1, 2, 3, 5, 8, 13, 21, 34 and 55 s. The eleventh gives 89 s, which is
                    // capped to 60 s, and from then on the delay stays at 60 s because it is no
                    // longer recomputed.
                    int reconnectAttempt = reconnectAttempts;
                    int f0 = 0;
                    int f1 = 1;
                    for (int i = 0; i < reconnectAttempt; i++) {
                        int tmp = f1;
                        f1 = f0 + f1;
                        f0 = tmp;
                    }
                    reconnectDelay = f0 * 1000L;
                } else {
                    reconnectDelay = 1000;
                }
            }
            reconnectDelay = Math.min(reconnectDelay, RECONNECT_DELAY_MAX);

            if (reconnectTask == null) {
                reconnectTask = new WebSocketReconnectTask(this);
            }
            // Removing the task before posting keeps at most one pending reconnect, so repeated
            // failures reschedule it rather than stack copies.
            handler.removeCallbacks(reconnectTask);
            if (reconnectTask == null) {
                reconnectTask = new WebSocketReconnectTask(this);
            }
            handler.postDelayed(reconnectTask, reconnectDelay);
        }
    }
}
