/*
 * Measures how long an activity takes to load and reports the result. When ApmConfig.isEnabled()
 * is true, recordStart stores the current time for the activity in a weak map. recordEnd removes
 * that time and adds an idle handler to the calling thread's message queue, so the duration ends
 * when that queue first goes idle after recordEnd. The handler then works out a page name, sends a
 * pageload track event with the common params added, and passes the same ActivitySpeedBean to the
 * performance listener dispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.MessageQueue;

import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager;
import com.bramenia.android.apm.model.ActivitySpeedBean;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class ActivityLoadTracker {
    /**
     * Keys are weak, so an activity whose recordEnd never runs can still be collected. Values are
     * System.currentTimeMillis() start times, and recordEnd treats a stored 0 as having no start.
     */
    @NotNull
    public static final WeakHashMap<Activity, Long> activityStartTimes = new WeakHashMap<>();

    public static final class ActivityLoadIdleHandler implements MessageQueue.IdleHandler {
        @NotNull
        public final WeakReference<Activity> activityRef;
        public final long startTime;

        public ActivityLoadIdleHandler(@NotNull WeakReference<Activity> weakReference, long j) {
            this.activityRef = weakReference;
            this.startTime = j;
        }

        public boolean queueIdle() {
            // The activity may already be collected when the queue goes idle; in that case nothing
            // is tracked or dispatched.
            Activity activity = this.activityRef.get();
            if (activity != null) {
                // Wall-clock time from recordStart to this idle moment: a start of 1000 and an
                // idle time of 1350 give costs "350".
                long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                String pageUrl = pageUrl(activity, PerformanceActivityLifecycleManager.getDefaultPageName());
                ActivitySpeedBean activitySpeedBean = new ActivitySpeedBean(pageUrl, currentTimeMillis);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("page", activitySpeedBean.getPage());
                linkedHashMap.put("costs", String.valueOf(activitySpeedBean.getCosts()));
                linkedHashMap.put("sdkType", "1");
                ApmConfig.appendCommonParams(linkedHashMap);
                Map extraParams = kotlin.collections.MapsKt.emptyMap();
                ApmReporter.INSTANCE.track("/event/performance/track/pageload", linkedHashMap, extraParams);
                PerformanceListenerDispatcher.INSTANCE.onActivitySpeed(activitySpeedBean);
            }
            // Returning false removes this handler after one run, so each scheduled measurement is
            // reported at most once.
            return false;
        }

        /**
         * Chooses the name in this order: the provided page name, then a non-blank fragment_name
         * from the start bundle, then the activity's class name.
         */
        private final String pageUrl(Activity activity, String defaultName) {
            Intrinsics.checkNotNullParameter(defaultName, "defaultName");
            String str2;
            // Activities implementing PageNameProvider report the page name they provide.
            if (activity instanceof PageNameProvider) {
                return ((PageNameProvider) activity).getPageName();
            }
            BaseBundle bundleExtra = activity.getIntent().getBundleExtra("SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM");
            if (bundleExtra != null) {
                str2 = bundleExtra.getString("fragment_name");
            } else {
                str2 = null;
            }
            if (str2 == null || KotlinStringUtils.isBlank(str2)) {
                return activity.getClass().getName();
            }
            return str2;
        }
    }

    public static final void recordStart(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (ApmConfig.isEnabled()) {
            activityStartTimes.put(activity, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public static final void recordEnd(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (ApmConfig.isEnabled() && activityStartTimes.containsKey(activity)) {
            Long l = activityStartTimes.get(activity);
            // Goes on unless the stored start is exactly 0; a 0 entry is only removed below, with
            // nothing scheduled.
            if (l == null || l.longValue() != 0) {
                Long l2 = activityStartTimes.remove(activity);
                if (l2 == null) {
                    l2 = 0L;
                }
                long longValue = l2.longValue();
                // Only a positive start time leads to a measurement.
                if (longValue > 0) {
                    // Uses the calling thread's looper queue, so recordEnd belongs on a looper
                    // thread, and the report waits until that queue has no messages due.
                    Looper.myQueue().addIdleHandler(new ActivityLoadIdleHandler(new WeakReference<>(activity), longValue));
                    return;
                }
                return;
            }
            activityStartTimes.remove(activity);
        }
    }
}
