/*
 * Background handler thread that reports a sampling-start event and then triggers the handler's
 * work. The constructor starts the thread before building the handler on its looper.
 * reportBasicStart runs its body only while the sampling flag is unset, so the start event is sent
 * once per instance.
 */
package unnamed;


import kotlin.collections.MapsKt;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.bramenia.android.apm.model.PerformanceSampleBean;
import com.bramenia.android.apm.sampler.PerformanceSampler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class PerformanceSampleThread extends HandlerThread {
    @NotNull
    public final aq2Handler handler;
    public boolean sampling;

    public PerformanceSampleThread(@Nullable PerformanceSampler sampler, long j) {
        super("PerformanceSampleThread", 10);
        // start must run before getLooper, which otherwise has no looper to return.
        start();
        this.handler = new aq2Handler(sampler, j, getLooper());
    }

    public final void reportBasicStart() {
        if (!this.sampling) {
            List singletonList = CommonHelper2.singletonList2(new PerformanceSampleBean.Data(0.0f, 0.0f, 0.0f, 0.0f, 0, 0, ServerClock.currentServerTimeMillis(), null, 191, null));
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("page", "yfd.apm.basic.start");
            String str = "[]";
            try {
                String json = new Gson().toJson(singletonList);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                str = json;
            } catch (JsonIOException e) {
                AppLogger.logError(3, null, e);
            }
            linkedHashMap.put("payload", str);
            linkedHashMap.put("sdkType", "1");
            CommonParams.append(linkedHashMap);
            Map extras = MapsKt.emptyMap();
            ApmReporter.INSTANCE.report("/event/performance/track/usage", linkedHashMap, extras);
            Handler handler = this.handler;
            // Removing any pending message 1 before sending it keeps at most one in the queue.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
            this.sampling = true;
        }
    }
}
