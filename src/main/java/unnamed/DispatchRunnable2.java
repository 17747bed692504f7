/*
 * Runnable that carries a receiver and an argument and runs one of two actions chosen by type.
 * Type 0 passes a DRM session listener to the dispatcher's static e method. Any other type
 * restyles a text view using a value from the tab layout. Both branches cast, so the caller must
 * pair type with matching objects or run throws ClassCastException.
 */
package unnamed;

import android.widget.TextView;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DispatchRunnable2 implements Runnable {

    public final int type;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable2(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.type) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) receiver, (DrmSessionEventListener) argument);
                return;
            default:
                int ignored = SlidingScaleTabLayout.f0;
                SlidingScaleTabLayout slidingScaleTabLayout = (SlidingScaleTabLayout) receiver;
                // Sets the padding to the negation of b(18.0f). The left drawable, when present,
                // then gets alpha 0: it becomes invisible but keeps its bounds.
                int padding = -slidingScaleTabLayout.b(18.0f);
                TextView textView = (TextView) argument;
                textView.setCompoundDrawablePadding(padding);
                if (textView.getCompoundDrawables()[0] != null) {
                    textView.getCompoundDrawables()[0].setAlpha(0);
                    return;
                }
                return;
        }
    }
}
