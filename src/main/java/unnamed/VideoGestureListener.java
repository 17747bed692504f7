/*
 * Turns taps on the video into control changes in the fragment. A double tap acts only when
 * controls are enabled and may be shown. In progress-bar mode it shows the controller if it is
 * hidden. Otherwise it resets the network check count, hides the quality tip, the speed and
 * quality panels and the network tips, hides controls and shows the lock button if the controller
 * is not up, then toggles projection. Both handlers return the base class result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment;
import com.vallenix.android.zebraenglish.ui.NetChangeLogic;

import org.jetbrains.annotations.NotNull;

public final class VideoGestureListener extends GestureListener {
    public final VideoPlayFragment fragment;
    public VideoGestureListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onDoubleTap(@NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        VideoPlayFragment videoPlayFragment = fragment;
        if (videoPlayFragment.isControlEnabled()) {
            if (videoPlayFragment.getCanShowControlView()) {
                // isProgressBarMode is the state logged as isLock in the single-tap handler.
                if (fragment.isProgressBarMode()) {
                    if (!videoPlayFragment.isControllerAppear()) {
                        videoPlayFragment.toggleControls();
                    }
                } else {
                    videoPlayFragment.setNetCheckCount(0);
                    ViewGroup container = videoPlayFragment.getQualityTip();
                    if (container != null) {
                        // GONE, so the hidden panels take no layout space.
                        container.setVisibility(View.GONE);
                    }
                    View speedContainer = videoPlayFragment.getVideoSpeedContainer();
                    if (speedContainer != null) {
                        speedContainer.setVisibility(View.GONE);
                    }
                    View qualityContainer = videoPlayFragment.getQualityContainer();
                    if (qualityContainer != null) {
                        qualityContainer.setVisibility(View.GONE);
                    }
                    NetChangeLogic netChangeLogic = videoPlayFragment.getNetChangeLogic();
                    if (netChangeLogic != null) {
                        netChangeLogic.syncTipWithContainer();
                    }
                    // The NetChangeLogic is fetched again, so each call is guarded by its own null
                    // check.
                    NetChangeLogic currentNetChangeLogic = videoPlayFragment.getNetChangeLogic();
                    if (currentNetChangeLogic != null) {
                        currentNetChangeLogic.hideSwitchNetTip();
                    }
                    if (!videoPlayFragment.isControllerAppear()) {
                        videoPlayFragment.hideControls();
                        videoPlayFragment.showLockButton();
                    }
                    videoPlayFragment.handleProjectionToggle();
                }
            }
        }
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        VideoPlayFragment videoPlayFragment = fragment;
        videoPlayFragment.getClass();
        VideoPlayFragment.createLogger().info(" mVideoPause = " + videoPlayFragment.isUserPaused() + ", isLock = " + videoPlayFragment.isProgressBarMode() + ", isControllerAppear = " + videoPlayFragment.isControllerAppear());
        // Controls are toggled unless three things all hold: the user paused, the view is not in
        // progress-bar mode, and the controller is showing. So a tap on a paused video leaves its
        // visible controls up, while in any other state the tap toggles them.
        if (!videoPlayFragment.isUserPaused() || videoPlayFragment.isProgressBarMode() || !videoPlayFragment.isControllerAppear()) {
            videoPlayFragment.toggleControls();
        }
        return super.onSingleTapConfirmed(e);
    }
}
