/*
 * Runnable that does one of two jobs, chosen by mode. Mode 0 detaches the floating magnet view
 * held by a FloatingViewManager; any other mode resumes a coroutine continuation with true.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.imuxuan.floatingview.FloatingMagnetView;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class MagnetViewTask implements Runnable {
    public final int mode;
    public final Object target;

    public MagnetViewTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The target must match the mode, or the cast throws ClassCastException.
                FloatingViewManager manager = (FloatingViewManager) target;
                FloatingMagnetView floatingMagnetView = manager.magnetView;
                if (floatingMagnetView != null) {
                    // Removal happens only when the view is attached and a container exists, but
                    // the reference is cleared in either case.
                    if (ViewCompat.isAttachedToWindow(floatingMagnetView) && manager.getContainer() != null) {
                        manager.getContainer().removeView(manager.magnetView);
                    }
                    manager.magnetView = null;
                    return;
                }
                return;
            default:
                ContinuationHelper.resume((CancellableContinuationImpl) target, Boolean.TRUE);
                return;
        }
    }
}
