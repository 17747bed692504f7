/*
 * A Runnable that animates the control view's bottom container along its Y translation, from 0 to
 * the container's height, over the stored duration in milliseconds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zebra.video.player.features.control.DefaultControlView;

public final class BottomContainerSlideIn implements Runnable {
    public final DefaultControlView controlView;
    public final long duration;

    public BottomContainerSlideIn(DefaultControlView defaultControlView, long j) {
        this.controlView = defaultControlView;
        this.duration = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DefaultControlView controlView = this.controlView;
        // Fails fast if the captured control view is null.
        Intrinsics.checkNotNullParameter(controlView, "this$0");
        // The height is read when run executes, so the container must be laid out by then; a
        // height of 0 gives no visible motion.
        View bottomContainer = controlView.binding.bottomContainer;
        // Moves the bottom bar down by its own height
        ObjectAnimator.ofFloat(bottomContainer, View.TRANSLATION_Y, new float[]{0.0F, bottomContainer.getHeight()})
                .setDuration(this.duration).start();
    }
}
