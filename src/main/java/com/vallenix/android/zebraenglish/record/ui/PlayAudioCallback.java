/*
 * Hooks that PlayAudioView's playback listener forwards when audio is prepared and when it
 * completes.
 */
package com.vallenix.android.zebraenglish.record.ui;

public interface PlayAudioCallback {
    void onComplete();
    void onPrepared();
}
