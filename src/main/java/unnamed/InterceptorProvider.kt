package unnamed

import okhttp3.Interceptor

/**
 * The app's interceptors: [interceptors] run once per call, [emptyInterceptors] on the network;
 * [allowedCallRules] ("METHOD:path") are the calls let through while the account is blocked.
 */
interface InterceptorProvider : InterceptorConfigContract {
    val allowedCallRules: Set<String>
    val emptyInterceptors: ArrayList<Interceptor>
    val interceptors: List<Interceptor>

    override fun interceptors(): List<Interceptor> = interceptors

    override fun networkInterceptors(): List<Interceptor> = emptyInterceptors
}
