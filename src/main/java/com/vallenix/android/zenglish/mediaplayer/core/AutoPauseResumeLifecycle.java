/*
 * Pauses a player when the lifecycle owner pauses and resumes it on the next resume, but only if
 * it was playing or buffering at pause time. The pausedByLifecycle flag carries that decision from
 * onPause to onResume, so a player that was already stopped is not restarted.
 */
package com.vallenix.android.zenglish.mediaplayer.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi;

import org.jetbrains.annotations.NotNull;

import unnamed.ParamCheck;

public final class AutoPauseResumeLifecycle implements DefaultLifecycleObserver {
    @NotNull
    public final ZBPlayerApi mediaPlayer;
    public boolean pausedByLifecycle = false;

    public AutoPauseResumeLifecycle(@NotNull ZBPlayerApi mediaPlayer) {
        ParamCheck.checkNotNull(mediaPlayer, "mediaPlayer");
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        // Buffering counts as active, so a player that is still loading when the owner pauses is
        // also resumed later.
        if (this.mediaPlayer.isPlaying() || this.mediaPlayer.isBuffering()) {
            this.pausedByLifecycle = true;
            this.mediaPlayer.pause();
        } else {
            // Reset on every pause, so a true left from an earlier cycle cannot trigger a resume.
            this.pausedByLifecycle = false;
        }
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        // The flag is not cleared here, so two resumes with no pause between them call resume
        // twice.
        if (this.pausedByLifecycle) {
            this.mediaPlayer.resume();
        }
    }
}
