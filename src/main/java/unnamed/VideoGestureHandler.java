/*
 * Sets up gesture handling for a video view: a GestureDetector and a touch listener on the
 * features view, both built around this instance, which holds the threshold, mode and enabled
 * state they share.
 */
package unnamed;

import android.view.GestureDetector;

import com.zebra.video.player.features.control.ControlFeatures;
import com.zebra.video.player.features.control.ControlViewTouchListener;
import com.zebra.video.player.videoview.VideoViewDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoGestureHandler extends GestureDetector.SimpleOnGestureListener {

    @NotNull
    public final VideoViewDelegate delegate;
    @NotNull
    public final ControlFeatures features;

    @Nullable
    public final GestureDetector detector;
    public final int gestureThreshold;
    public int gestureMode;
    public boolean enabled;

    public VideoGestureHandler(@NotNull VideoViewDelegate videoDelegate, @NotNull ControlFeatures controlFeatures) {
        this.delegate = videoDelegate;
        this.features = controlFeatures;
        // One dp converted to pixels.
        this.gestureThreshold = DimensionUtils.dpToPx(1);
        this.gestureMode = 1;
        this.enabled = true;
        // The detector is built before the touch listener is registered, so touches routed back
        // here find it set. Both listeners receive this before the constructor finishes.
        this.detector = new GestureDetector(videoDelegate.getViewContext(), new ControlViewGestureListener(this));
        videoDelegate.getVideoFeaturesView().setOnTouchListener(new ControlViewTouchListener(this));
    }
}
