/*
 * Configures the networking library: it lazily builds the host, header, interceptor, DNS and
 * cookie configs, keeps the server clock offset up to date from server timestamps, and reports
 * responses whose body or data could not be converted. Debug mode and the new moment timestamp
 * flag are both fixed to false.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.errorreport.ErrorLevel
import com.vallenix.android.zebraenglish.errorreport.ErrorType
import com.vallenix.android.zebraenglish.errorreport.Scene
import com.bramenia.android.uni.logger.LogEvent
import com.bramenia.android.uni.logger.UniLogger
import com.zebra.android.lib.net.config.INetConfig
import com.zebra.biz.devtools.DevToolsServiceApi
import com.zebra.service.error.report.ErrorReportServiceApi
import com.zebra.service.privacy.PrivacyServiceApi
import kotlin.math.abs
import unnamed.ApiResponse
import unnamed.CookieConfig
import unnamed.CookieConfigContract
import unnamed.DnsController
import unnamed.HostConfigContract
import unnamed.InterceptorConfigContract
import unnamed.NamedAttributes
import unnamed.ServerClock

@Route(path = "/INetConfig/INetConfig")
class NetConfig : INetConfig {

    override fun init(context: Context?) {
    }


    override fun isDebug() = false

    override val hostConfig: HostConfigContract by lazy { HostConfig() }

    override val headerParameterConfig: NamedAttributes by lazy { HeaderParameterConfig() }

    override val interceptorConfig: InterceptorConfigContract by lazy { InterceptorConfig() }

    override val dnsConfig: DnsController by lazy { DnsConfig() }

    override val cookieConfig: CookieConfigContract by lazy { CookieConfig() }

    override fun syncTime(netTs: Long) {
        // The local time estimate is baseWallMillis plus the monotonic time elapsed since
        // baseNanos, converted from nanoseconds to milliseconds, so wall-clock changes on the
        // device after the base was taken don't move it. The offset is the server time minus this
        // estimate.
        ServerClock.serverOffset.also {
            val baseNanosTime = System.nanoTime()
            val timeInMillis = netTs - ((baseNanosTime - ServerClock.baseNanos) / 1000000L + ServerClock.baseWallMillis)
            // Only jumps of more than 3000 ms replace the stored offset, and each one is logged.
            // Example: estimate 1500 and netTs 10000 give 8500; a stored 7000 (gap 1500) is kept,
            // while a stored 5000 (gap 3500) is replaced.
            if (abs(timeInMillis - it.get()) > 3000) {
                (UniLogger["diff", timeInMillis.toString()] as LogEvent).log()
                it.set(timeInMillis)
            }
        }
    }

    override fun getOnConvertToZResponseError(): (ApiResponse.ConvertError) -> Unit {
        // Body and data errors are reported the same way, with the URL and the raw body at
        // LEVEL_0; any other ConvertError kind is dropped silently.
        return { error ->
            if (error is ApiResponse.BodyError) {
                ErrorReportServiceApi.errorReporter.reportError(
                    Scene.NetworkError,
                    ErrorType.InvalidServerData,
                    ErrorLevel.LEVEL_0,
                    "url" to error.url.toString(),
                    "stringBody" to error.stringBody
                )
            } else if (error is ApiResponse.DataError) {
                ErrorReportServiceApi.errorReporter.reportError(
                    Scene.NetworkError,
                    ErrorType.InvalidServerData,
                    ErrorLevel.LEVEL_0,
                    "url" to error.url.toString(),
                    "stringBody" to error.stringBody
                )
            }
        }
    }

    override fun isMomentUseNewTimeStamp() = false

    override fun getUserPrivacyAgreed() = PrivacyServiceApi.userPrivacyAgreed()

    override fun getReviewModeFeatureEnabled(): Boolean {
        return DevToolsServiceApi.reviewModeFeatureEnabled
    }
}
