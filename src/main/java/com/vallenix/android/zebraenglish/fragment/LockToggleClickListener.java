/*
 * Toggles the video fragment between its normal controls and a progress-bar mode in which the seek
 * bar is locked. Each click flips setProgressBarMode and swaps the lock button icon. It also sets
 * the seek bar's locked flag to match, shows the controls, and posts hideControls on the main
 * thread 200 ms later.
 */
package com.vallenix.android.zebraenglish.fragment;

import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.zebraenglish.episode.ui.VideoProgress;

import unnamed.AppContextUtils;
import unnamed.Drawables;
import kotlin.jvm.internal.Intrinsics;

public final class LockToggleClickListener implements View.OnClickListener {

    public final VideoPlayFragment fragment;

    public LockToggleClickListener(final VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        final VideoPlayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reset on every click, before either branch runs.
        fragment.progressMotionState = 0;
        // Leaving progress-bar mode runs with no check on the fragment's state.
        if (fragment.isProgressBarMode()) {
            ImageView lockButton = fragment.getLockButton();
            if (lockButton != null) {
                lockButton.setImageResource(Drawables.ic_all_video_unlock_line);
            }
            fragment.showControls();
            fragment.setProgressBarMode(false);
            VideoProgress progressView = fragment.getProgressView();
            if (progressView != null) {
                progressView.setLocked(Boolean.FALSE);
            }
            // The bars come back in the mode just set: all of them unlocked, the progress bar alone locked.
            AppContextUtils.postOnMainDelayed(fragment::hideControls, 200L);
        } else if (!fragment.isRemoving() && !fragment.isDetached() && fragment.getView() != null) {
            ImageView lockButton2 = fragment.getLockButton();
            if (lockButton2 != null) {
                lockButton2.setImageResource(Drawables.ic_all_video_lock_line);
            }
            fragment.showControls();
            fragment.setProgressBarMode(true);
            VideoProgress progressView2 = fragment.getProgressView();
            if (progressView2 != null) {
                progressView2.setLocked(Boolean.TRUE);
            }
            AppContextUtils.postOnMainDelayed(fragment::hideControls, 200L);
        }
    }
}
