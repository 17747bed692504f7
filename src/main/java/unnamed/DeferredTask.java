/*
 * Runnable whose run() picks one of two jobs by the type given at construction, reading its three
 * untyped fields through casts that must match that type. Type 0 ends a page view on a tracker;
 * any other type runs a wrapped task and reports a failure by name.
 */
package unnamed;

import android.app.Activity;

import io.sentry.SentryLevel;

import java.util.Map;

import kotlin.Triple;

public final class DeferredTask implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object payload;
    public final Object detail;

    public DeferredTask(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.receiver = obj;
        this.payload = obj2;
        this.detail = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts below throw ClassCastException if the constructor arguments don't fit the
        // chosen type.
        switch (this.type) {
            case 0: {
                PageTracker tracker = (PageTracker) this.receiver;
                Activity activity = (Activity) this.payload;
                Map attributes = (Map) this.detail;
                Triple triple = PageTracker.getComponentTriple(activity, null);
                // The view name is the first element of the triple built for the activity, and the
                // start time passed is 0.
                RumEvent.StopViewEvent action = new RumEvent.StopViewEvent((String) triple.getFirst(), attributes, new ProcessStartTime(0));
                tracker.tracker.dispatchEvent(action);
                return;
            }
            default: {
                Runnable task = (Runnable) this.payload;
                io.sentry.android.core.b sentryExecutor = (io.sentry.android.core.b) this.receiver;
                try {
                    task.run();
                } catch (Throwable e) {
                    String taskName = (String) this.detail;
                    if (taskName != null) {
                        sentryExecutor.b.getLogger().d(SentryLevel.WARNING, "Failed to execute ".concat(taskName));
                    }
                }
                return;
            }
        }
    }
}
