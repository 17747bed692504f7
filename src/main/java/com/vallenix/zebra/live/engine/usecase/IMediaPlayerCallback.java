/*
 * Playback callbacks, each carrying the id of the audio that prepared, finished or failed.
 */
package com.vallenix.zebra.live.engine.usecase;

/**
 * 播放回调
 * */
public interface IMediaPlayerCallback {
    void onPrepared(long id);
    void onCompletion(long id);
    void onError(long id, int what, int extra);
}
