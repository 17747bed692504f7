/*
 * Declares how to start a network diagnosis with progress and finish callbacks, optional domains,
 * and an optional log-event upload that carries extra key-value pairs.
 */
package com.zebra.service.net.diagnose

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DiagnoseTask

interface NetDiagnoseReportService : IProvider {

    fun startNetDiagnose(
        onDiagnoseUpdate: ((log: String) -> Unit)?,
        onDiagnoseFinished: ((log: StringBuilder) -> Unit)?,
        givenDomains: List<String>?,
        needReportClog: Boolean,
        vararg clogExtras: Pair<String, String>,
    ): DiagnoseTask
}
