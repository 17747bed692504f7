/*
 * Reacts to video control-view events for a QualityFeature by closing its quality switch and tip
 * views. A single click hides both views. A double click hides the switch view and dismisses the
 * poor-network and high-quality hints, except when the controls are locked and isControllerAppear
 * reports true. Ending a progress drag while a quality switch is underway saves the new position
 * on the feature, unless projection is active. The other events do nothing, and hide interception
 * returns the listener's default result.
 */
package unnamed;

import com.zebra.video.player.features.control.InterceptResult;
import com.zebra.video.player.features.quality.QualityFeature;
import com.zebra.video.player.features.quality.QualitySwitchView;
import com.zebra.video.player.features.quality.QualityTipView;

import org.jetbrains.annotations.NotNull;

public final class QualityControlCallback implements ControlViewListener {
    public final QualityFeature qualityFeature;

    public QualityControlCallback(QualityFeature qualityFeature) {
        this.qualityFeature = qualityFeature;
    }

    @Override
    public final void onControlViewClick() {
        QualitySwitchView qualitySwitchView = this.qualityFeature.switchView;
        if (qualitySwitchView != null) {
            qualitySwitchView.hide();
        }
        QualityTipView qualityTipView = this.qualityFeature.tipView;
        if (qualityTipView != null) {
            qualityTipView.hide();
        }
    }

    @Override
    public final void onControlViewDoubleClick() {
        VideoControlView videoControlView = this.qualityFeature.controlFeature;
        // With no control view, or an unlocked one, the switch view and hints are always
        // dismissed.
        if (videoControlView == null || !videoControlView.isLock()) {
            this.qualityFeature.hideSwitchView();
            this.qualityFeature.dismissPoorNetworkTip();
            this.qualityFeature.dismissHighQualityHint();
            return;
        }
        VideoControlView lockedControlView = this.qualityFeature.controlFeature;
        // When the controls are locked, they are dismissed only while isControllerAppear is false.
        if (lockedControlView == null || !lockedControlView.isControllerAppear()) {
            this.qualityFeature.hideSwitchView();
            this.qualityFeature.dismissPoorNetworkTip();
            this.qualityFeature.dismissHighQualityHint();
        }
    }

    @Override
    public final void onPlayButtonClick(boolean isPlaying) {
    }

    @Override
    public final void onLockButtonClick() {
    }

    @Override
    public final void onDragProgressStart(long position) {
    }

    @Override
    public final void onDraggingProgress(long position) {
    }

    @Override
    public final void onDragProgressEnd(long position) {
        ProjectionFeature projectionFeature = this.qualityFeature.projectionFeature;
        // The position is stored only while isSwitching is set and no projection feature is
        // active.
        if ((projectionFeature == null || !projectionFeature.isActive()) && this.qualityFeature.isSwitching) {
            this.qualityFeature.savedPosition = position;
        }
    }

    @Override
    public final void onControlViewShow() {
    }

    @Override
    public final void onControlViewHide() {
    }

    @Override
    @NotNull
    public final InterceptResult onInterceptControlViewHide() {
        return ControlViewListener.Default.getInterceptResult();
    }
}
