/*
 * Shows the presenter's file-video state in a container whose child 0 is a render view and whose
 * other child comes from the layout. getFileVideoView creates the renderer lazily when the
 * container has only that one child. updateFileVideoView switches the container's visibility, the
 * loading indicator and the container size for the INIT, LOADING and PLAYING states.
 * getVisibleVideoView returns the renderer only while the video is actually showing.
 * videoCloseLogger logs a webcam-duration event with a logger set through setLogger.
 */
package com.vallenix.zebra.live.module.playvideo;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.engine.sdk.api.VideoRenderConfig;
import com.vallenix.engine.sdk.api.VideoRenderViewFactory;
import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.common.util.TimeUtils;
import com.vallenix.zebra.live.frog.IFrogLogger;
import com.vallenix.zebra.live.ui.utils.LiveLangUtils;

import org.webrtc.TextureViewRenderer;

import unnamed.ToastUtils;

public class PlayVideoModuleView implements PlayVideoContract.IView {

    private ViewGroup fileVideoContainer;
    private View fileVideoPlayLoading;
    private boolean isShowVideoLoadingTip;
    private IFrogLogger logger;
    /**
     * Zero means there is no open time to report, and videoCloseLogger resets the value to zero
     * after each report.
     */
    private int lastVideoOpenTime = 0;

    @Override
    public void setup(View contentView) {
        fileVideoContainer = contentView.findViewById(R.id.live_file_video_play_container);
        fileVideoPlayLoading = contentView.findViewById(R.id.live_video_play_loading);
    }

    /**
     * getFileVideoView runs first and ensures a renderer sits at index 0, so that child is cleared
     * and then removed. The next call then builds a new renderer.
     */
    private void closeVideoCache() {
        View fileVideoView = getFileVideoView();
        if (fileVideoView instanceof TextureViewRenderer) {
            ((TextureViewRenderer) fileVideoView).clearImage();
        }
        if (fileVideoContainer.getChildCount() > 1) {
            fileVideoContainer.removeViewAt(0);
        }
    }

    @Override
    public void updateFileVideoView(PlayVideoPresenter.FileVideoPlayStatus fileVideoPlayStatus, boolean isConfirmStartPlayVideo) {
        // When playback is not confirmed, the container is hidden whatever the status.
        if (!isConfirmStartPlayVideo) {
            fileVideoContainer.setVisibility(View.GONE);
        } else {
            fileVideoContainer.setVisibility(fileVideoPlayStatus== PlayVideoPresenter.FileVideoPlayStatus.INIT ? View.GONE : View.VISIBLE);
            // INIT hides the container and discards the current renderer.
            if (fileVideoPlayStatus == PlayVideoPresenter.FileVideoPlayStatus.INIT) {
                closeVideoCache();
            }

            if (fileVideoPlayStatus== PlayVideoPresenter.FileVideoPlayStatus.LOADING) {
                fileVideoPlayLoading.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = fileVideoContainer.getLayoutParams();
                // While loading, the container is set to 4 by 3 pixels and the loading view is
                // shown, but the renderer stays attached.
                layoutParams.width = 4;
                layoutParams.height = 3;
                fileVideoContainer.setLayoutParams(layoutParams);
            } else {
                fileVideoPlayLoading.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = fileVideoContainer.getLayoutParams();
                // Full size again for PLAYING and INIT.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                fileVideoContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public View getVideoViewContainer(PlayVideoPresenter.VideoIdentity videoIdentity) {
        return getFileVideoView();
    }

    @Override
    public void showVideoToast() {
        ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_live_teacher_play_video));
    }

    private View getFileVideoView() {
        View res;
        // A single child means there is no renderer yet. Inserting the new one at index 0 keeps
        // child 0 as the renderer for later lookups and for closeVideoCache.
        if (fileVideoContainer.getChildCount() == 1) {
            res = VideoRenderViewFactory.CreateRenderer(fileVideoContainer.getContext(),
                    new VideoRenderConfig.Build().createRectangleRenderer());

            fileVideoContainer.addView(res, 0);
        } else {
            res = fileVideoContainer.getChildAt(0);
        }

        return res;
    }

    public void setOffline(boolean offline) {

    }

    public View getVisibleVideoView() {
        // The result is null while the container is hidden or the loading view is up. Otherwise
        // the call may create the renderer.
        if (fileVideoContainer.getVisibility() != View.VISIBLE || fileVideoPlayLoading.getVisibility() == View.VISIBLE) {
            return null;
        }

        return getFileVideoView();
    }

    public void setLogger(IFrogLogger logger) {
        this.logger = logger;
    }

    public void videoCloseLogger(int caseId) {
        if (lastVideoOpenTime != 0) {
            // Without a logger the pending open time is still cleared, so a stale value is never
            // reported later.
            if (logger == null) {
                lastVideoOpenTime = 0;
                return;
            }
            logger.extra("episodeId", caseId)
                    .extra("duration", TimeUtils.getDurationInSec(lastVideoOpenTime))
                    .logEvent("webcamDuration");
            lastVideoOpenTime = 0;
        }
    }
}
