/*
 * Builds a MonitorDispatcher without reading the box, always wiring in the same three monitor
 * event handlers.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.ui.viewmodel

import com.vallenix.android.zebraenglish.webapp.kernel.domain.core.monitor.handler.PerfMonitorEventHandler
import unnamed.CommonMonitorEventHandler
import unnamed.ComponentBox
import unnamed.DefaultMonitorEventHandler
import unnamed.MonitorDispatcher
import unnamed.MonitorEventHandler

internal object MonitorDispatcherFactory : (ComponentBox) -> MonitorDispatcher {
    override fun invoke(box: ComponentBox): MonitorDispatcher {
        // The handlers are passed as one list in this order: default, common, then perf. Every
        // call creates fresh handler instances and a new dispatcher.
        return MonitorDispatcher(
            listOf<MonitorEventHandler>(
                DefaultMonitorEventHandler(),
                CommonMonitorEventHandler(),
                PerfMonitorEventHandler()
            )
        )
    }
}
