/*
 * A MonitorEventHandler with no members of its own. Its initializer only creates a lazy holder
 * around the web app fragment ability.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.core.monitor.handler

import com.zebra.service.webapp.WebAppServiceApi
import unnamed.MonitorEventHandler

class PerfMonitorEventHandler : MonitorEventHandler {
    init {
        lazy { WebAppServiceApi.createWebAppFragmentAbility() }
    }
}
