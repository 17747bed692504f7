/*
 * Contract for audio helpers, which are used in the order connect, then play and control calls,
 * then disconnect. Each callback interface extends the one before it, so a helper tests its
 * listener with instanceof before sending stop or progress events.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import androidx.annotation.Nullable;

public interface AudioPlayHelper {

    interface PlaybackCallback {
        void onPrepared(int duration);

        void onComplete();
    }

    interface PlaybackStopCallback extends PlaybackCallback {
        void onPlaybackStopped();
    }

    interface PlaybackProgressCallback extends PlaybackStopCallback {
        void onProgress(int playbackTime);
    }

    void connect();

    void playAudio(String audioPath);

    void pause();

    void resume();

    void stop();

    void disconnect();

    void setListener(@Nullable PlaybackCallback listener);
}
