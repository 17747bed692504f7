/*
 * Holds one target and a kind code. When run, it casts the target to the type that kind expects
 * and invokes a single action on it: kinds 0, 1 and 2 each have their own type, and every other
 * value goes to the rear-display session consumer.
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;
import androidx.window.area.WindowAreaControllerImpl;

import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.zebra.live.module.oral.presentation.newpresentation.NewPresentationModuleView;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    
    /**
     * The target's type must match the kind; a mismatch surfaces only when run throws
     * ClassCastException.
     */
    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraEventsHandler cameraHandler = (CameraEventsHandler) this.target;
                // Kind 0 notifies the camera handler that its first frame is available.
                cameraHandler.onFirstFrameAvailable();
                return;
            case 1:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            case 2:
                NewPresentationModuleView.runPostedAction((NewPresentationModuleView) target);
                return;
            default:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) target);
        }
    }
}
