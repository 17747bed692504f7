/*
 * Report task for UI lag samples. It builds beans from the sampler and flattens page, stack trace,
 * trace count, timestamp and duration into string values. It then adds the common tracking params
 * and sends the map to the lag tracking path. Finally it hands a bean to the performance listener
 * dispatcher.
 */
package unnamed;


import kotlin.collections.MapsKt;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.bramenia.android.apm.model.LagSampleBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
public final class LagSampleReporter extends ReportTask {
    public final LagEventData sampler;

    public LagSampleReporter(LagEventData lagEventData) {
        this.sampler = lagEventData;
    }

    @Override
    public final void report() {
        // createBean is called twice: the second result fills the tracked map, and the first goes
        // to the listener dispatcher at the end.
        LagSampleBean createBean = this.sampler.createBean();
        LagSampleBean createBean2 = this.sampler.createBean();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("page", createBean2.getPage());
        List<String> stacktrace = createBean2.getStacktrace();
        // Fallback used when Gson throws JsonIOException, so the backtrace key is still sent.
        String str = "[]";
        try {
            String json = new Gson().toJson(stacktrace);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            str = json;
        } catch (JsonIOException e) {
            AppLogger.log(3, null, e);
        }
        linkedHashMap.put("backtrace", str);
        // Numeric fields are sent as decimal strings; a duration of 250, for example, becomes
        // "250".
        linkedHashMap.put("backtraceCount", String.valueOf(createBean2.getStacktraceCount()));
        linkedHashMap.put("timestamp", String.valueOf(createBean2.getTimestamp()));
        linkedHashMap.put("duration", String.valueOf(createBean2.getDuration()));
        linkedHashMap.put("sdkType", "1");
        // Common params are added after the sample fields and before the map is tracked.
        TrackParams.appendCommon(linkedHashMap);
        Map extra = MapsKt.emptyMap();
        APMUbt apmUbt = APMUbt.instance;
        apmUbt.track("/event/performance/track/lag", linkedHashMap, extra);
        // The listener is notified only after the tracking call returns.
        PerformanceListenerDispatcher.instance.onLagSample(createBean);
    }
}
