package com.vallenix.android.zebraenglish.fragment;

import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter;
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView;

import unnamed.CommonUtils2;
import unnamed.cp1;

/**
 * Applies the final position once a progress drag ends.
 */
public final class ProgressMotionFinishTask implements Runnable {

    public final VideoPlayFragment fragment;
    public final long position;

    public ProgressMotionFinishTask(final VideoPlayFragment videoPlayFragment, final long position) {
        this.fragment = videoPlayFragment;
        this.position = position;
    }

    @Override
    public final void run() {

        final CommonVideoView videoView;
        final VideoPlayFragment fragment = this.fragment;
        cp1.f(fragment, "this$0");
        IEyeProtectPresenter eyeProtectPresenter = fragment.eyeProtectPresenter;
        if (eyeProtectPresenter != null) {
            // Detection is paused before any seek or resume below.
            eyeProtectPresenter.pauseDetect();
        }
        fragment.isProgressMoving = false;
        fragment.updatePlayIcon(true);
        if (fragment.isSwitchingQuality) {
            // While the quality switch is in progress the position is only stored, with no seek
            // and no resume.
            fragment.savedPosition = this.position;
        } else {
            videoView = fragment.getVideoView();
            if (videoView != null) {
                videoView.seekTo(this.position);
            }
            IEyeProtectPresenter eyeProtectPresenter2 = fragment.eyeProtectPresenter;
            // Playback resumes, and the user-pause flag clears, only when no detection prompt is
            // showing.
            if (eyeProtectPresenter2 == null || !eyeProtectPresenter2.isDetectShow()) {
                CommonVideoView videoView2 = fragment.getVideoView();
                if (videoView2 != null) {
                    videoView2.resume();
                }
                fragment.isUserPaused = false;
            }
        }
        // Reset on both paths, before the follow-up task runs 2000 ms later.
        fragment.progressMotionState = 0;
        CommonUtils2.postDelayed(2000L, new VideoPlayFragment$onProgressMotionFinish$1$1(fragment));
    }
}
