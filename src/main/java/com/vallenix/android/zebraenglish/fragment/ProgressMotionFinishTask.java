/*
 * Applies a finished seek on the video fragment at the stored position. run pauses eye-protect
 * detection, re-enables progress updates and shows the play icon. It then either stores the
 * position while a quality change is in progress or seeks the player there. Detection is resumed
 * by an EyeProtectResumeTask posted on the main thread 2000 ms later.
 */
package com.vallenix.android.zebraenglish.fragment;

import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter;
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView;

import unnamed.AppContextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressMotionFinishTask implements Runnable {

    public final VideoPlayFragment fragment;
    /**
     * Target position, handed to either seekTo or setMPosition.
     */
    public final long position;

    public ProgressMotionFinishTask(final VideoPlayFragment videoPlayFragment, final long position) {
        this.fragment = videoPlayFragment;
        this.position = position;
    }

    @Override
    public final void run() {

        final CommonVideoView videoView;
        final VideoPlayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        IEyeProtectPresenter eyeProtectPresenter = fragment.getEyeProtectPresenter();
        if (eyeProtectPresenter != null) {
            eyeProtectPresenter.pauseDetect();
        }
        fragment.skipProgressUpdate = false;
        fragment.updatePlayIcon(true);
        // During a quality change the player is not touched; only the position is stored.
        if (fragment.getMQualityChanging()) {
            fragment.setMPosition(this.position);
        } else {
            videoView = fragment.getMediaPlayView();
            if (videoView != null) {
                videoView.seekTo(this.position);
            }
            IEyeProtectPresenter eyeProtectPresenter2 = fragment.getEyeProtectPresenter();
            // Playback resumes and the user-paused flag clears when there is no presenter or no
            // eye-protect dialog is showing. Otherwise the player stays paused at the new
            // position.
            if (eyeProtectPresenter2 == null || !eyeProtectPresenter2.isDetectShow()) {
                CommonVideoView videoView2 = fragment.getMediaPlayView();
                if (videoView2 != null) {
                    videoView2.resume();
                }
                fragment.setUserPaused(false);
            }
        }
        // Reset on both paths, before detection resumes 2000 ms later.
        fragment.progressMotionState = 0;
        AppContextUtils.postOnMainDelayed(() -> new EyeProtectResumeTask(fragment).invoke(), 2000L);
    }
}
