/*
 * Singleton entry point that forwards diagnosis requests to a delegate resolved once on first use,
 * falling back to ServiceFallbackFactory when the locator returns null.
 */
package com.zebra.service.net.diagnose

import android.content.Context
import unnamed.DiagnoseTask
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

object NetDiagnoseReportServiceApi : NetDiagnoseReportService {
    private val delegate: NetDiagnoseReportService =
        RouterServiceLocator.findService(NetDiagnoseReportService::class.java) ?: ServiceFallbackFactory.create(NetDiagnoseReportService::class.java)

    override fun init(context: Context?) = delegate.init(context)

    /**
     * The extras are spread again with *, so the delegate receives them as separate vararg values.
     */
    override fun startNetDiagnose(
        onDiagnoseUpdate: ((log: String) -> Unit)?,
        onDiagnoseFinished: ((log: StringBuilder) -> Unit)?,
        givenDomains: List<String>?,
        needReportClog: Boolean,
        vararg clogExtras: Pair<String, String>
    ): DiagnoseTask = delegate.startNetDiagnose(onDiagnoseUpdate, onDiagnoseFinished, givenDomains, needReportClog, *clogExtras)
}
