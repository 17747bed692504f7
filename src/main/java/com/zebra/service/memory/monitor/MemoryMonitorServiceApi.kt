/*
 * Delegates to the routed MemoryMonitorService, or to a fallback when lookup returns null,
 * resolved once.
 */
package com.zebra.service.memory.monitor

import unnamed.RouterServiceLocator
import unnamed.ServiceFallbackFactory

object MemoryMonitorServiceApi: MemoryMonitorService by (RouterServiceLocator.getService(
    MemoryMonitorService::class.java
) ?: ServiceFallbackFactory.create(
    MemoryMonitorService::class.java
))
