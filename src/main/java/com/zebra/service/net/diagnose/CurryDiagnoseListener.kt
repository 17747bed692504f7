/*
 * Collects progress text from a network diagnosis run and passes each piece to optional callbacks.
 * When the run ends, it stops the service, hands back the whole log, and may upload that log as an
 * event. startNetDiagnose sets diagnoService before the run starts.
 */
package com.zebra.service.net.diagnose

import com.vallenix.android.zebraenglish.log.SlsClog
import com.netease.LDNetDiagnoService.LDNetDiagnoListener
import com.netease.LDNetDiagnoService.LDNetDiagnoService
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.LogFactory

class CurryDiagnoseListener(
    val updateCallback: ((log: String) -> Unit)?,
    val finishCallback: ((log: StringBuilder) -> Unit)?,
    val needReportClog: Boolean,
    vararg val clogExtras: Pair<String, String>
) : LDNetDiagnoListener {

    var diagnoService: LDNetDiagnoService? = null

    val diagnoseLog = StringBuilder()

    /**
     * The argument is ignored; the finish callback receives the same builder that
     * OnNetDiagnoUpdated filled, not a copy.
     */
    override fun OnNetDiagnoFinished(p0: String?) {
        diagnoService?.let { service ->
            service.stopNetDialogsis()
        }

        finishCallback?.invoke(diagnoseLog)

        LogFactory.instance.forBizTag(NetDiagnoseServiceCurryImpl.TAG).verbose("OnNetDiagnoseFinished")

        // Upload needs both the caller's flag and a logged-in user. It runs on GlobalScope with
        // the IO dispatcher, so the log line after it is written before the upload completes.
        if (needReportClog && AccountServiceApi.userLogic.isLoggedIn()) {
            GlobalScope.launch(Dispatchers.IO) {
                SlsClog.logEvent(
                    "curry/net/diagnose",
                    "from" to "诊断页面",
                    "diagnoseData" to diagnoseLog.toString(),
                *clogExtras,
                )
            }
            LogFactory.instance.forBizTag(NetDiagnoseServiceCurryImpl.TAG).verbose("uploadDiagnoseFile")
        }
    }

    override fun OnNetDiagnoUpdated(p0: String?) {
        // Null updates are skipped; each fragment goes to the callback before it is appended.
        p0?.let { log ->
            updateCallback?.invoke(log)
            diagnoseLog.append(log)

            LogFactory.instance.forBizTag(NetDiagnoseServiceCurryImpl.TAG).verbose("OnNetDiagnoseUpdated log = $log")
        }
    }
}
