/*
 * Bridges service playback events to a MediaPlayerServiceAudioHelper. Completion clears its
 * playing flag and forwards onComplete, an error is handled exactly like completion, and prepared
 * reports the service's duration.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import unnamed.PlayerEventListener;

public final class MediaPlayerListener implements PlayerEventListener {
    public final MediaPlayerServiceAudioHelper helper;

    public MediaPlayerListener(MediaPlayerServiceAudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onCompletion() {
        helper.playing = false;
        // helper.listener is read at event time, so a later setListener takes effect and a null
        // listener is skipped.
        if (helper.listener != null) {
            helper.listener.onComplete();
        }
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onError(int error, int extra) {
        onCompletion();
    }

    @Override
    public void onPrepared() {
        if (helper.listener != null) {
            helper.listener.onPrepared((int) (helper.audioService.getDuration()));
        }
    }
}
