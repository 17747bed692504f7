/*
 * Pauses video playback when eye-protect detection shows, and on dismissal decides whether to
 * resume it or only show the controls. onDetectShow records in the shared EyeProtectFeature
 * whether playback was running at that moment, then pauses it unless a projection is playing.
 * onDetectDismiss reads that record back to pick its branch. Both methods need the feature's
 * playController and videoDelegate to be assigned before they run, or they throw.
 */
package unnamed;

import com.vallenix.android.zebraenglish.presenter.eyeprotect.EyeDetectListener;
import com.zebra.service.projection.ProjectionServiceApi;
import com.zebra.video.player.features.eyeprotect.EyeProtectFeature;
import com.zebra.video.player.videoview.VideoViewDelegate;
import com.zebra.video.player.videoview.ZebraVideoPlayController;
import kotlin.jvm.internal.Intrinsics;

public final class EyeProtectDetectListener implements EyeDetectListener {
    public final EyeProtectFeature eyeProtectFeature;

    public EyeProtectDetectListener(EyeProtectFeature eyeProtectFeature) {
        this.eyeProtectFeature = eyeProtectFeature;
    }

    @Override
    public final void onDetectDismiss() {
        EyeProtectFeature feature = this.eyeProtectFeature;
        ZebraVideoPlayController playState = feature.playController;
        if (playState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playController");
            throw null;
        }
        // Resume path: the player is idle and detection appeared over running playback, so
        // playback restarts unless a projection is playing or the player state blocks play.
        if (!playState.isPlaying() && Intrinsics.areEqual(feature.getDismissedByUser(), Boolean.TRUE)) {
            ProjectionServiceApi.INSTANCE.getProjectionManager().getClass();
            ProjectionFeature projectionFeature = feature.getProjectionFeature();
            if (projectionFeature == null || !projectionFeature.isPlaying()) {
                PlayerStateFeature playerStateFeature = feature.getPlayerStateFeature();
                if (playerStateFeature == null || !playerStateFeature.isBlockingPlay()) {
                    ZebraVideoPlayController playController = feature.playController;
                    if (playController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playController");
                        throw null;
                    }
                    playController.resume();
                }
            }
            // After the resume attempt, a visible controller is toggled away.
            VideoControlView videoControlView = feature.getControlFeature();
            if (videoControlView != null && videoControlView.isControllerAppear()) {
                feature.toggleController();
            }
        } else if (Intrinsics.areEqual(feature.getDismissedByUser(), Boolean.FALSE)) {
            // Reached when playback was already paused as detection appeared (dismissedByUser is
            // FALSE), so the controller is shown if hidden; a null flag leads to no action at all.
            VideoControlView videoControlView2 = feature.getControlFeature();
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
            Intrinsics.throwUninitializedPropertyAccessException("videoDelegate");
            throw null;
        }
        Object value = videoDelegate.getPlayerController().getPausedState().getValue();
        Boolean isTrue = Boolean.TRUE;
        // dismissedByUser becomes true whenever the paused state is anything but TRUE, including
        // null: playing gives true, paused gives false.
        feature.setDismissedByUser(!Intrinsics.areEqual(value, isTrue));
        VideoViewDelegate videoDelegate2 = feature.videoDelegate;
        if (videoDelegate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoDelegate");
            throw null;
        }
        // Only running playback is paused, and a projection that is playing is left untouched.
        if (!Intrinsics.areEqual(videoDelegate2.getPlayerController().getPausedState().getValue(), isTrue)) {
            ProjectionServiceApi.INSTANCE.getProjectionManager().getClass();
            ProjectionFeature projectionFeature = feature.getProjectionFeature();
            if (projectionFeature == null || !projectionFeature.isPlaying()) {
                ZebraVideoPlayController playController = feature.playController;
                if (playController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playController");
                    throw null;
                }
                playController.pause();
            }
        }
    }
}
