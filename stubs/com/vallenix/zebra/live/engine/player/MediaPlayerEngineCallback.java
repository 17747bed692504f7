// Stand-in for the live engine's media player callbacks (native live engine, not rebuilt).
package com.vallenix.zebra.live.engine.player;

public interface MediaPlayerEngineCallback {
    void onError(int bufId, int what, int extra);

    void onPrepared(int bufId);

    void onCompletion(int bufId);

    void onBellEnd(int bufId);

    void onDecodingOneFrameElapsed(int id, int timeUsed);

    void onSeekComplete(int bufId, int position);

    void onInfo(int bufId, int what, int extra);

    void onOpenFileFailed(int bufId, String url);
}
