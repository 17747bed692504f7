/*
 * Resolves the data-report config once, on first read of config, from the service locator by its
 * route path.
 */
package com.zebra.android.service.report

import com.zebra.android.service.zebraDataReport.config.IZebraDataReportConfig
import unnamed.ServiceLocator

object ZebraDataReportConfigManager {
    val config: IZebraDataReportConfig
 by lazy {
        val instance = ServiceLocator.resolve("/IZebraDataReportConfig/IZebraDataReportConfig")
            ?: throw IllegalStateException("path:/IZebraDataReportConfig/IZebraDataReportConfig has no config")
        ServiceLocator.onResolved(instance, "/IZebraDataReportConfig/IZebraDataReportConfig")
        instance as IZebraDataReportConfig
    }
}
