/*
 * Lag sample event carrying a duration, a lag count, a scene id and a stack trace. createBean
 * converts it into a LagSampleBean, turning each frame into its string form and stamping it with
 * server-clock time and the current page. Its type is reported as lag.
 */
package unnamed;

import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager;
import com.bramenia.android.apm.model.LagSampleBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class LagEventData extends SampleEvent {
    public final long durationMs;
    public final int lagCount;
    public final int sceneId;
    @NotNull
    public final StackTraceElement[] stackTrace;

    public LagEventData(@NotNull String page, long durationMs, int lagCount, int sceneId, @NotNull StackTraceElement[] stackTrace) {
        Intrinsics.checkNotNullParameter(page, "page");
        this.durationMs = durationMs;
        this.lagCount = lagCount;
        this.sceneId = sceneId;
        this.stackTrace = stackTrace;
    }

    @Override
    @NotNull
    public final LagSampleBean createBean() {
        // Frames keep their order, so the list reads like a printed trace, top frame first.
        ArrayList arrayList = new ArrayList(this.stackTrace.length);
        for (StackTraceElement stackTraceElement : this.stackTrace) {
            arrayList.add(stackTraceElement.toString());
        }
        LagSampleBean lagSampleBean = new LagSampleBean(this.lagCount, this.durationMs, arrayList, this.sceneId);
        // Timestamp and page are taken when the bean is built, not when the lag was measured.
        lagSampleBean.setTimestamp(ServerClock.currentServerTimeMillis());
        lagSampleBean.setPage(PerformanceActivityLifecycleManager.getCurrentPage());
        return lagSampleBean;
    }

    @Override
    @NotNull
    public final String getType() {
        return "lag";
    }
}
