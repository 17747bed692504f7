/*
 * Report task that sends one performance event describing a Lottie view, tagged with the current
 * page, resource id, view id and size.
 */
package unnamed;

import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LottieTrackTask extends ReportTask {
    public final String viewId;
    public final int resourceId;
    public final float lottieSize;

    public LottieTrackTask(String str, int i, float f) {
        this.viewId = str;
        this.resourceId = i;
        this.lottieSize = f;
    }

    @Override
    public final void execute() {
        // The linked map keeps keys in insertion order, and numeric fields are sent as strings: a
        // size of 12.5f becomes "12.5".
        LinkedHashMap i = new LinkedHashMap<>();
        PerformanceActivityLifecycleManager.Companion.getClass();
        i.put("page", PerformanceActivityLifecycleManager.getCurrentPage());
        i.put("resourceId", String.valueOf(this.resourceId));
        i.put("viewId", this.viewId);
        i.put("lottieSize", String.valueOf(this.lottieSize));
        i.put("sdkType", "1");
        CommonParams.append(i);
        Map extras = kotlin.collections.e.A();
        ApmReporter.INSTANCE.report("/event/performance/track/lottie", i, extras);
    }
}
