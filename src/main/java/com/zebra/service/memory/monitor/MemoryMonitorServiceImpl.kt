/*
 * Router-registered memory monitor service. Its init does nothing, and startIfNecessary calls
 * MemoryMonitorHelper.startMonitor each time, with no check of its own.
 */
package com.zebra.service.memory.monitor

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.common.monitor.memory.MemoryMonitorHelper

@Route(path = "/MemoryMonitorService/MemoryMonitorService")
class MemoryMonitorServiceImpl: MemoryMonitorService {
    /**
     * No setup happens here, so startIfNecessary does not depend on init being called first.
     */
    override fun init(context: Context?) {

    }

    override fun startIfNecessary() {
        MemoryMonitorHelper.startMonitor()
    }

}
