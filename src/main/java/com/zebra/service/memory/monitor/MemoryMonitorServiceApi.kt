package com.zebra.service.memory.monitor

import unnamed.ServiceLocator2
import unnamed.ServiceFallbackFactory

/**
 * Delegates to the located service, or to a fallback when none is found.
 */
object MemoryMonitorServiceApi: MemoryMonitorService by (ServiceLocator2.getService(
    MemoryMonitorService::class.java
) ?: ServiceFallbackFactory.create(
    MemoryMonitorService::class.java
))
