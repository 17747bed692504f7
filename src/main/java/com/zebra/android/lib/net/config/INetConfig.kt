package com.zebra.android.lib.net.config

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ApiResponse
import unnamed.CookieConfigContract
import unnamed.DnsController
import unnamed.HostConfigContract
import unnamed.InterceptorConfigContract
import unnamed.NamedAttributes

/**
 * What the app tells the network library (registered as /INetConfig/INetConfig): its hosts, headers,
 * interceptors, DNS and cookie settings, and the hooks the library calls.
 */
interface INetConfig : IProvider {
    fun isDebug(): Boolean
    val hostConfig: HostConfigContract
    val headerParameterConfig: NamedAttributes
    val interceptorConfig: InterceptorConfigContract
    val dnsConfig: DnsController
    val cookieConfig: CookieConfigContract

    /** Told the server's time (ms) from a response, to keep the server clock. */
    fun syncTime(netTs: Long)

    /** Called with each response that could not be turned into its data. */
    fun getOnConvertToZResponseError(): (ApiResponse.ConvertError) -> Unit
    fun isMomentUseNewTimeStamp(): Boolean
    fun getUserPrivacyAgreed(): Boolean
    fun getReviewModeFeatureEnabled(): Boolean
}
