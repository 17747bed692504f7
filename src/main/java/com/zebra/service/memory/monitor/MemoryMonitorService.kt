package com.zebra.service.memory.monitor

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Memory monitoring, started once the app is up (ZebraDataReportStartUp).
 */
interface MemoryMonitorService : IProvider {
    fun startIfNecessary()
}
