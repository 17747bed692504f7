package com.vallenix.android.zebraenglish.record.ui;

/**
 * Told by PlayAudioView just before it starts playing its audio.
 */
public interface OnPlayStartCallback {
    void onStart();
}
