package com.vallenix.android.zebraenglish.picbook.activity;

import android.view.View;
import android.widget.ImageView;

import unnamed.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that toggles play and pause on a BasePlayActivity and keeps its icon and playState
 * in step. If the user paused earlier, it shows the pause icon, sets state 2 and calls resumePlay.
 * Otherwise it shows the play icon, sets state 1, marks the pause as the user's and pauses the
 * audio player. This listener never sets pausedByUser back to false.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final BasePlayActivity activity;

    public PlayPauseClickListener(BasePlayActivity basePlayActivity) {
        activity = basePlayActivity;
    }

    @Override
    public final void onClick(View view) {
        BasePlayActivity playActivity = activity;
        Intrinsics.checkNotNullParameter(playActivity, "this$0");
        if (playActivity.pausedByUser) {
            ImageView pauseImage = playActivity.pauseImage;
            if (pauseImage == null) {
                // pauseImage must be set before the first click, or an uninitialized-property
                // exception is raised here.
                Intrinsics.throwUninitializedPropertyAccessException("pauseImage");
                throw null;
            }
            pauseImage.setImageResource(playActivity.pauseIconRes);
            // 2: playing
            playActivity.playState = 2;
            playActivity.resumePlay();
        } else {
            ImageView pauseImage = playActivity.pauseImage;
            if (pauseImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pauseImage");
                throw null;
            }
            pauseImage.setImageResource(playActivity.playIconRes);
            // 1: paused
            playActivity.playState = 1;
            playActivity.pausedByUser = true;
            // With no audio player, only the icon, playState and pausedByUser change.
            ActivityLauncher audioPlayer = playActivity.audioPlayer;
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        }
    }
}
