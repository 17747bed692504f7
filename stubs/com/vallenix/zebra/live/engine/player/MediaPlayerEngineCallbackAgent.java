// Stand-in for the live engine's callback fan-out (native live engine, not rebuilt): every event
// of the engine's players goes to each registered callback.
package com.vallenix.zebra.live.engine.player;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance keeps each callback once in a copy-on-write list, so changing the list
 * during dispatch leaves the running loop unchanged.
 */
public final class MediaPlayerEngineCallbackAgent {
    private static final MediaPlayerEngineCallbackAgent INSTANCE = new MediaPlayerEngineCallbackAgent();

    private final CopyOnWriteArrayList<MediaPlayerEngineCallback> callbacks = new CopyOnWriteArrayList<>();

    public static MediaPlayerEngineCallbackAgent getInstance() {
        return INSTANCE;
    }

    public void registerCallback(MediaPlayerEngineCallback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterCallback(MediaPlayerEngineCallback callback) {
        callbacks.remove(callback);
    }

    void onPrepared(int id) {
        for (MediaPlayerEngineCallback callback : callbacks) callback.onPrepared(id);
    }

    void onCompletion(int id) {
        for (MediaPlayerEngineCallback callback : callbacks) callback.onCompletion(id);
    }

    void onBellEnd(int id) {
        for (MediaPlayerEngineCallback callback : callbacks) callback.onBellEnd(id);
    }

    void onError(int id, int what, int extra) {
        for (MediaPlayerEngineCallback callback : callbacks) callback.onError(id, what, extra);
    }

    void onOpenFileFailed(int id, String url) {
        for (MediaPlayerEngineCallback callback : callbacks) callback.onOpenFileFailed(id, url);
    }
}
