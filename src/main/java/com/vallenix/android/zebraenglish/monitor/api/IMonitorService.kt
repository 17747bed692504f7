package com.vallenix.android.zebraenglish.monitor.api

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.AudioMonitorBuilder
import unnamed.MetricsUtil

/** The monitoring service (/monitor/monitorService): metrics and the media monitors' makers. */
interface IMonitorService : IProvider {
    fun getMetricsUtil(): MetricsUtil

    fun getAudioMonitorFactory(): AudioMonitorFactory

    fun getVideoMonitorFactory(): VideoMonitorFactory

    fun getAudioMonitorBuilder(): AudioMonitorBuilder
}
