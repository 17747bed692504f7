/*
 * Callbacks for player state changes: idle, preparing, buffering, ready and ended.
 */
package com.vallenix.android.zebraenglish.videoplayer.ui;

public interface IZVideoView$PlayStateListener2 {
    void onIdle();
    void onPreparing();
    void onBuffering();
    void onReady();
    void onPlaybackEnded();
}
