/*
 * Runs a network diagnosis over a list of domains and reports through CurryDiagnoseListener.
 * startNetDiagnose picks the domains, builds the listener, creates an LDNetDiagnoService bound to
 * it, links the service back into the listener and starts the run. Domains come from the caller if
 * given, otherwise from the remote switch config by region, and otherwise from a built-in default
 * list.
 */
package com.zebra.service.net.diagnose

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.LDNetDiagnoService.LDNetDiagnoListener
import com.netease.LDNetDiagnoService.LDNetDiagnoService
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.config.ConfigServiceApi
import unnamed.AppContextUtils
import unnamed.BizTag
import unnamed.DeviceInfoUtil
import unnamed.DiagnoseTask
import unnamed.GlobalIdProvider
import unnamed.LogFactory
import unnamed.RegionUtils

@Route(path = "/NetDiagnose/NetDiagnoseReport")
class NetDiagnoseServiceCurryImpl :  NetDiagnoseReportService {
    companion object {
        val TAG = object : BizTag {
            override val tag = "NetDiagnoseServiceImpl"
        }

        const val NET_DIAGNOSE_LIST = "net.diagnose.curry"

        private val defaultDomains = listOf(
            "conan-serv.cretaclass.com",
            "img-pub.cretacontent.com",
            "conan-online.cretacontent.com"
        )
    }

    /**
     * Returns defaultDomains when the config is missing, when the regional list is null or empty,
     * or when anything throws. For example, region SG with india = [] yields the defaults, and any
     * region other than IN, SG or MY uses korea.
     */
    private fun getDomains(): List<String> {
        return try {
            val data = ConfigServiceApi.switchManager.getConfig(
                NET_DIAGNOSE_LIST, null, CurryNetDiagnoseDomains::class.java
            ) ?: return defaultDomains
            val location = RegionUtils.getRegion()
            val domains = when (location) {
                "IN", "SG", "MY" -> data.india
                else -> data.korea
            } ?: return defaultDomains
            if (domains.isEmpty()) defaultDomains else domains
        } catch (e: Throwable) {
            defaultDomains
        }
    }

    private fun newLDNetDiagnoseService(theDomains: List<String>?, theListener: LDNetDiagnoListener): LDNetDiagnoService {
        // A userId of -1 is sent as the text (null); any other value is sent as its decimal
        // string.
        val userId = AccountServiceApi.userLogic.userId
        return LDNetDiagnoService(
            AppContextUtils.getAppContext(),
            DeviceInfoUtil.getPackageName2(),
            DeviceInfoUtil.getAppName(),
            DeviceInfoUtil.getVersionName(),
            if (userId == -1) "(null)" else "$userId",
            GlobalIdProvider.globalId.toString(),
            theDomains,
            null,
            null,
            null,
            null,
            theListener
        ).apply {
            setEnableTraceRoute(false)
            setIfUseJNICTrace(false)
        }
    }

    override fun startNetDiagnose(
        onDiagnoseUpdate: ((log: String) -> Unit)?,
        onDiagnoseFinished: ((log: StringBuilder) -> Unit)?,
        givenDomains: List<String>?,
        needReportClog: Boolean,
        vararg clogExtras: Pair<String, String>
    ): DiagnoseTask {
        // A null or empty givenDomains list means the configured or default domains are used.
        val domains = if (givenDomains.isNullOrEmpty()) {
            getDomains()
        } else {
            givenDomains
        }

        val listener = CurryDiagnoseListener(
            onDiagnoseUpdate,
            onDiagnoseFinished,
            needReportClog,
            *clogExtras
        )

        newLDNetDiagnoseService(domains, listener).apply {
            // Set before execute() so that the listener can stop this service when the run
            // finishes.
            listener.diagnoService = this
            execute()
        }

        LogFactory.instance.forBizTag(TAG).verbose("startDiagnose")

        // The returned task has no members; progress and results arrive only through the
        // callbacks.
        return EmptyDiagnoseTask()
    }

    override fun init(context: Context?) {
    }

    class EmptyDiagnoseTask : DiagnoseTask
}
