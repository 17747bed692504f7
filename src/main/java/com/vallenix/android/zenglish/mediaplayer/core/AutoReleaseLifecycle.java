/*
 * Releases a player when its lifecycle owner is destroyed, which ties the player's lifetime to
 * that owner; once onDestroy has run, the field still points to the released player.
 */
package com.vallenix.android.zenglish.mediaplayer.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi;

import org.jetbrains.annotations.NotNull;

import unnamed.ParamCheck;

public final class AutoReleaseLifecycle implements DefaultLifecycleObserver {
    @NotNull
    public final ZBPlayerApi mediaPlayer;

    public AutoReleaseLifecycle(@NotNull ZBPlayerApi mediaPlayer) {
        ParamCheck.checkNotNull(mediaPlayer, "mediaPlayer");
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        // release is called whatever state the player is in, with no check for playing or paused.
        this.mediaPlayer.release();
    }
}
