package unnamed

import okhttp3.Interceptor

/** The interceptors that the app adds to every HTTP client. */
interface InterceptorConfigContract {
    fun interceptors(): List<Interceptor>
    fun networkInterceptors(): List<Interceptor>
}
