/*
 * Decides whether the app resolves hosts through HTTPS DNS and reacts to DNS failures. The on/off
 * flag is read once from local preferences when the object is built, and a remote switch keeps
 * that preference up to date for the next construction. DNS errors are logged to SLS, with HTTP
 * DNS errors sampled. useHttpDns throttles switching to HTTP DNS for each host and error type.
 * Later calls do not depend on earlier ones, apart from the shared counters used by that throttle.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import android.os.Build
import com.vallenix.android.network.dns.HttpDnsRequestException
import com.vallenix.android.zebraenglish.log.SlsClog
import com.tencent.bugly.crashreport.CrashReport
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.net.config.DnsErrorType
import com.zebra.service.config.ConfigServiceApi
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.MainScope
import okhttp3.Dns
import unnamed.AppUtils
import unnamed.CounterRegistry
import unnamed.DnsController
import unnamed.DnsErrorInfo
import unnamed.HttpDnsClient
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.Logger
import unnamed.stackTraceToText

class DnsConfig : DnsController {

    override fun getDns(): Dns = dnsLazy

    override fun isEnabled(): Boolean = useHttpsDns

    /**
     * Created on the first getDns call, with this controller passed to the client.
     */
    private val dnsLazy by lazy {
        HttpDnsClient(this)
    }

    private val preferences = AppUtils.getAppContext().getSharedPreferences(
        "net_dns_config",
        Context.MODE_PRIVATE
    )

    /**
     * The manufacturer match ignores case, and the result is the default for the HTTPS DNS flag.
     */
    private val isZybDevice: Boolean = "ZYB".equals(Build.MANUFACTURER, ignoreCase = true)

    // Read once at construction; falls back to the device default when the preference can't be read
    private val useHttpsDns: Boolean = runCatching {
        preferences.getBoolean("net.httpsdns.enable", isZybDevice)
    }.getOrElse { error ->
        Logger.tag("NetConfig")
        Logger.e(error, "Failed to read useHttpsDns from SharedPreferences, defaulting to $isZybDevice")
        isZybDevice
    }


    /**
     * Runs after useHttpsDns has been set, so a switch value saved here does not change the
     * current instance. It only takes effect on the next construction.
     */
    init {
        runCatching {
            ConfigServiceApi.switchManager.observeBoolean(
                "net.httpsdns.enable",
                false,
                MainScope()
            ) { value ->
                runCatching {
                    val editor = preferences.edit()
                    editor.putBoolean("net.httpsdns.enable", value)
                    editor.apply()
                }.onFailure { error ->
                    Logger.tag("NetConfig")
                    Logger.e(error, "Failed to persist useHttpsDns value $value to SharedPreferences")
                }
            }
        }.onFailure { error ->
            Logger.tag("NetConfig")
            Logger.e(error, "Failed to observe switch changes for net.httpsdns.enable")
        }
    }

    /**
     * When the switch is missing, the result is true.
     */
    override fun getSkipUpdateWhenCacheExists(): Boolean =
        ConfigServiceApi.switchManager.getBoolean(
            "net.httpdns.skipUpdateWhenCacheExists",
            true
        )

    override fun onDnsError(errorInfo: DnsErrorInfo) {
        if (errorInfo.type == DnsErrorType.HTTP_DNS_ERROR) {
            // Gives the percentage of HTTP DNS errors to report, with 30 as the default.
            val sampleRate = ConfigServiceApi.switchManager.getInt(
                30,
                "dns.error.httpdns.sample.721"
            )
            // random() returns a value from 0 to 99. At a rate of 30, about 30% of errors are
            // reported. At 0, none are reported, and at 100 or more, every error is reported.
            if ((0 until 100).random() < sampleRate) {
                reportDnsError(errorInfo)
            }
        } else {
            // Errors of every other type are always reported.
            reportDnsError(errorInfo)
        }
    }

    private fun reportDnsError(errorInfo: DnsErrorInfo) {
        SlsClog.logEventToCategory(
            "dns/onDnsError",
            "hostname" to errorInfo.hostname,
            "err_name" to errorInfo.throwable?.message,
            "stackTrace" to errorInfo.throwable?.stackTraceToText(),
            "type" to errorInfo.type
        )
    }

    override fun onHttpDnsRequestError(e: HttpDnsRequestException?) {
        // Crash reporting only runs in non-debug builds. If posting fails, the failure is logged
        // and the SLS event below is still sent.
        if (!DeviceUtils.getInstance().isDebug()) {
            try {
                CrashReport.postCatchedException(e)
            } catch (error: Throwable) {
                LogFactory.create(LogTag("HttpDNSLogic")).e(error)
            }
        }
        SlsClog.logEventToCategory(
            "dns/onHttpDnsRequestError",
            "hostname" to e!!.message,
            "stackTrace" to e.stackTraceToText()
        )
    }

    /**
     * Lets the switch to HTTP DNS happen at most once per interval for each hostname and error
     * type pair. The interval switch is in seconds, with a default of 300, which gives 300,000 ms.
     * Each counter starts at 0, so the first call returns true. For example, a call at 1,000,000
     * ms returns true, one at 1,120,000 returns false, and one at 1,300,000 returns true.
     */
    override fun useHttpDns(hostname: String, errorType: DnsErrorType): Boolean {
        val countRegistry = CounterRegistry.get()
        val interval = ConfigServiceApi.switchManager.getInt(
            5.minutes.toLong(DurationUnit.SECONDS).toInt(),
            switchHttpDnsThreshold
        ) * 1000L
        val key = "$hostname:$errorType"
        val now = System.currentTimeMillis()
        val lastExecuteTime = countRegistry.counters.getOrPut(key) { AtomicLong(0L) }
        val lastExecute = lastExecuteTime.get()
        // compareAndSet makes sure only one of several concurrent callers that saw the same old
        // timestamp gets true.
        return if (now - lastExecute < interval) false else lastExecuteTime.compareAndSet(lastExecute, now)
    }
}

/**
 * Switch key for the cool-down interval in seconds that useHttpDns reads.
 */
private const val switchHttpDnsThreshold = "dns.error.cdtime.721"
