/*
 * Forwards errors from two kinds of video player to the video-player log channel, each as a fixed
 * prefix followed by the exception message. The caller's tag string is passed through unchanged,
 * and one shared INSTANCE is exposed.
 */
package com.vallenix.android.zebraenglish.log;

import com.vallenix.android.zenglish.mediaplayer.ylplayer.YLPlayerException;
import com.google.android.exoplayer2.ExoPlaybackException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PlayerErrorListener;

public final class PlayerErrorReporter implements PlayerErrorListener {
    @NotNull
    public static final PlayerErrorReporter INSTANCE = new PlayerErrorReporter();

    @Override
    public final void onPlayerError(@NotNull String str, @Nullable ExoPlaybackException exoPlaybackException) {
        // A null exception still produces a log entry, because string concatenation turns the null
        // message into the text "onPlayerError: null".
        String str2 = "onPlayerError: " + (exoPlaybackException != null ? exoPlaybackException.getMessage() : null);
        SlsClog.ClogHelper.getNowInstance().logVideoPlayer(str, str2);
    }

    @Override
    public final void onYlPlayerError(@NotNull String str, @Nullable YLPlayerException yLPlayerException) {
        String str2 = "YLPlayer onPlayerError: " + (yLPlayerException != null ? yLPlayerException.getMessage() : null);
        SlsClog.ClogHelper.getNowInstance().logVideoPlayer(str, str2);
    }
}
