/*
 * Exposes the monitoring module's shared tools through one routed service. The Route annotation
 * registers MonitorService under a path so other modules can look it up. Its getters hand back a
 * metrics utility, audio and video monitor factories, and an audio monitor builder.
 */
package com.vallenix.android.zebraenglish.zebramonitor

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.metrics.MetricsUtilHolder
import com.vallenix.android.zebraenglish.monitor.api.AudioMonitorFactory
import com.vallenix.android.zebraenglish.monitor.api.AudioMonitorFactoryImpl
import com.vallenix.android.zebraenglish.monitor.api.IMonitorService
import com.vallenix.android.zebraenglish.monitor.api.VideoMonitorFactory
import com.vallenix.android.zebraenglish.monitor.api.VideoMonitorFactoryImpl

import unnamed.AudioMonitorBuilder
import unnamed.DefaultAudioMonitorBuilder
import unnamed.MetricsUtil

@Route(path = "/monitor/monitorService")
class MonitorService : IMonitorService {

    override fun init(context: Context?) {}

    /**
     * Reads MetricsUtilHolder on every call, so callers get whatever instance it holds at that
     * moment.
     */
    override fun getMetricsUtil(): MetricsUtil = MetricsUtilHolder.metricsUtil

    override fun getAudioMonitorFactory(): AudioMonitorFactory = AudioMonitorFactoryImpl

    override fun getVideoMonitorFactory(): VideoMonitorFactory = VideoMonitorFactoryImpl

    /**
     * The factory getters return the same objects each time, but this creates a new
     * DefaultAudioMonitorBuilder on every call.
     */
    override fun getAudioMonitorBuilder(): AudioMonitorBuilder = DefaultAudioMonitorBuilder()
}
