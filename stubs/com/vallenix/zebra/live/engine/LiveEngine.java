package com.vallenix.zebra.live.engine;

import com.vallenix.engine.sdk.api.ActionStatusCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native live engine's room-wide actions (not rebuilt): the callbacks for the
 * remote side's actions, registered and unregistered by id. No remote action comes in here.
 */
public final class LiveEngine {

    private static final Map<Long, ActionStatusCallback> remoteActionCallbacks = new HashMap<>();

    private LiveEngine() {
    }

    public static synchronized int registerRemoteActionCallback(long callbackId, ActionStatusCallback callback) {
        remoteActionCallbacks.put(callbackId, callback);
        return 0;
    }

    public static synchronized int unregisterRemoteActionCallback(long callbackId) {
        return remoteActionCallbacks.remove(callbackId) != null ? 0 : -1;
    }
}
