// Stand-in for the live engine's empty media player callback (native live engine, not rebuilt).
package com.vallenix.zebra.live.engine.player;

/**
 * Every callback method has an empty body, so every event is ignored.
 */
public class DefaultMediaPlayerEngineCallback implements MediaPlayerEngineCallback {
    @Override
    public void onError(int bufId, int what, int extra) {
    }

    @Override
    public void onPrepared(int bufId) {
    }

    @Override
    public void onCompletion(int bufId) {
    }

    @Override
    public void onBellEnd(int bufId) {
    }

    @Override
    public void onDecodingOneFrameElapsed(int id, int timeUsed) {
    }

    @Override
    public void onSeekComplete(int bufId, int position) {
    }

    @Override
    public void onInfo(int bufId, int what, int extra) {
    }

    @Override
    public void onOpenFileFailed(int bufId, String url) {
    }
}
