package unnamed;

import com.vallenix.android.zebraenglish.presenter.eyeprotect.EyeDetectListener;
import com.zebra.service.projection.ProjectionServiceApi;
import com.zebra.video.player.features.eyeprotect.EyeProtectFeature;
import com.zebra.video.player.videoview.VideoViewDelegate;

public final class EyeProtectDetectListener implements EyeDetectListener {
    public final EyeProtectFeature eyeProtectFeature;

    public EyeProtectDetectListener(EyeProtectFeature eyeProtectFeature) {
        this.eyeProtectFeature = eyeProtectFeature;
    }

    @Override
    public final void onDetectDismiss() {
        // Playback is resumed only when dismissedByUser is TRUE, which means it was not paused
        // when the detection showed.
        EyeProtectFeature feature = this.eyeProtectFeature;
        PlayStateProvider playState = feature.playController;
        // playController is a late-initialised property, so null here throws instead of skipping.
        if (playState == null) {
            KtIntrinsics.throwUninitializedPropertyAccessException("playController");
            throw null;
        }
        if (!playState.isPlaying() && KtIntrinsics.areEqual(feature.dismissedByUser, Boolean.TRUE)) {
            ProjectionServiceApi.INSTANCE.getProjectionManager().getClass();
            ProjectionFeature projectionFeature = feature.projectionFeature;
            // Playback never resumes while projecting or while the player-state feature blocks
            // play.
            if (projectionFeature == null || !projectionFeature.isProjecting()) {
                PlayerStateFeature playerStateFeature = feature.playerStateFeature;
                if (playerStateFeature == null || !playerStateFeature.isBlockingPlay()) {
                    PlayController playController = feature.playController;
                    if (playController == null) {
                        KtIntrinsics.throwUninitializedPropertyAccessException("playController");
                        throw null;
                    }
                    playController.resume();
                }
            }
            // The controller is hidden if it is shown, in either case above.
            VideoControlView videoControlView = feature.controlFeature;
            if (videoControlView != null && videoControlView.isControllerAppear()) {
                feature.toggleController();
            }
        } else if (KtIntrinsics.areEqual(feature.dismissedByUser, Boolean.FALSE)) {
            VideoControlView videoControlView2 = feature.controlFeature;
            if (videoControlView2 != null && !videoControlView2.isControllerAppear()) {
                feature.toggleController();
            }
        }
    }

    @Override
    public final void onDetectShow() {
        EyeProtectFeature feature = this.eyeProtectFeature;
        VideoViewDelegate videoDelegate = feature.videoDelegate;
        if (videoDelegate == null) {
            KtIntrinsics.throwUninitializedPropertyAccessException("videoDelegate");
            throw null;
        }
        // The pause state is read before pausing. dismissedByUser becomes true whenever the value
        // is not TRUE, null included.
        Object value = videoDelegate.getPlayerController().getPauseState().getValue();
        Boolean isTrue = Boolean.TRUE;
        feature.dismissedByUser = !KtIntrinsics.areEqual(value, isTrue);
        VideoViewDelegate videoDelegate2 = feature.videoDelegate;
        if (videoDelegate2 == null) {
            KtIntrinsics.throwUninitializedPropertyAccessException("videoDelegate");
            throw null;
        }
        // Pauses only playback that is not already paused, and never while projecting.
        if (!KtIntrinsics.areEqual(videoDelegate2.getPlayerController().getPauseState().getValue(), isTrue)) {
            ProjectionServiceApi.INSTANCE.getProjectionManager().getClass();
            ProjectionFeature projectionFeature = feature.projectionFeature;
            if (projectionFeature == null || !projectionFeature.isProjecting()) {
                PlayController playController = feature.playController;
                if (playController == null) {
                    KtIntrinsics.throwUninitializedPropertyAccessException("playController");
                    throw null;
                }
                playController.pause();
            }
        }
    }
}
