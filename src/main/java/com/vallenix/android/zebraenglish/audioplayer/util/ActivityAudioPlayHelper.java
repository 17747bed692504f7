/*
 * Activity-bound audio helper that leaves construction to ZBYLPlayerAudioPlayHelper and plays a
 * path by passing it unchanged, possibly null, to the inherited startPlayback.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import com.zebra.android.common.base.YtkActivity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;


public final class ActivityAudioPlayHelper extends ZBYLPlayerAudioPlayHelper implements AudioPlayHelper {

    public ActivityAudioPlayHelper(@Nullable YtkActivity activity, @Nullable AudioPlayHelper.PlaybackCallback callback, boolean singleLoopPlay) {
        super(activity,callback,singleLoopPlay);
        new WeakReference<YtkActivity>(activity);
    }

    @Override
    public void playAudio(@Nullable String audioPath) {
        startPlayback(audioPath);
    }
}
