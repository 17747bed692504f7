/*
 * Single dispatcher that receives each performance callback and forwards it to every listener
 * referenced in a static set of weak references. Each method iterates a snapshot of the set,
 * fetches the referent and skips any that have been collected, so the set by itself keeps no
 * listener alive. Cleared references stay in the set, as nothing here removes them. Delivery
 * follows the set's insertion order, and an exception from one listener stops delivery to the rest
 * of that pass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bramenia.android.apm.model.ActivitySpeedBean;
import com.bramenia.android.apm.model.AppSpeedBean;
import com.bramenia.android.apm.model.CpuOverloadBean;
import com.bramenia.android.apm.model.LagSampleBean;
import com.bramenia.android.apm.model.NetImageBean;
import com.bramenia.android.apm.model.PerformanceSampleBean;
import com.bramenia.android.apm.model.ThreadOverloadBean;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public final class PerformanceListenerDispatcher implements PerformanceListener {
    @NotNull
    public static final PerformanceListenerDispatcher INSTANCE = new PerformanceListenerDispatcher();
    @NotNull
    public static final CopyOnWriteArraySet<WeakReference<PerformanceListener>> listeners = new CopyOnWriteArraySet();

    @Override
    public final void onAppSpeed(@NotNull AppSpeedBean appSpeed) {
        Intrinsics.checkNotNullParameter(appSpeed, "appSpeed");
        // The iterator reads a snapshot, so adding or removing listeners during dispatch neither
        // throws nor changes this pass.
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            // get returns null once the listener has been collected; the local variable keeps it
            // reachable through the call.
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                l.onAppSpeed(appSpeed);
            }
        }

    }

    @Override
    public final void onCallInfo(@NotNull NetworkMetrics callInfo) {
        Intrinsics.checkNotNullParameter(callInfo, "callInfo");
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Same snapshot-and-skip loop as onAppSpeed, passing callInfo on unchanged.
                l.onCallInfo(callInfo);
            }
        }

    }

    @Override
    public final void onActivitySpeed(@NotNull ActivitySpeedBean bean) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Every live listener receives the same bean reference.
                l.onActivitySpeed(bean);
            }
        }

    }

    @Override
    public final void onCpuOverload(@NotNull CpuOverloadBean bean) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Same loop; a throwing listener ends delivery for this bean.
                l.onCpuOverload(bean);
            }
        }

    }

    @Override
    public final void onPerformanceSample(@NotNull PerformanceSampleBean bean) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Collected listeners are skipped without being removed.
                l.onPerformanceSample(bean);
            }
        }

    }

    @Override
    public final void onThreadOverload(@NotNull ThreadOverloadBean bean) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Listeners added during this loop first see the next event.
                l.onThreadOverload(bean);
            }
        }

    }

    @Override
    public final void onNetImage(@NotNull NetImageBean bean) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Same snapshot iteration as the other callbacks.
                l.onNetImage(bean);
            }
        }

    }

    @Override
    public final void onLagSample(@NotNull LagSampleBean bean) {
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference w = (WeakReference)iterator.next();
            PerformanceListener l = (PerformanceListener)w.get();
            if (l != null) {
                // Last callback; it follows the same skip-if-collected rule.
                l.onLagSample(bean);
            }
        }

    }
}
