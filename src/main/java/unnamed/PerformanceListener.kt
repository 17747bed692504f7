/*
 * One method per kind of measurement, each taking that measurement's model object; an implementer
 * must define all eight, since none has a default body.
 */
package unnamed

import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean

/** Receives each measurement of the performance monitor. */
interface PerformanceListener {
    fun onAppSpeed(appSpeed: AppSpeedBean)

    /**
     * Network calls arrive as NetworkMetrics, not as a bean from the monitor's model package like
     * the others.
     */
    fun onCallInfo(callInfo: NetworkMetrics)

    fun onActivitySpeed(bean: ActivitySpeedBean)

    fun onCpuOverload(bean: CpuOverloadBean)

    fun onPerformanceSample(bean: PerformanceSampleBean)

    fun onThreadOverload(bean: ThreadOverloadBean)

    fun onNetImage(bean: NetImageBean)

    fun onLagSample(bean: LagSampleBean)
}
