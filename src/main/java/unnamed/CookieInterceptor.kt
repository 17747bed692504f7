package unnamed

import android.webkit.CookieManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands the cookies that a response sets (the login cookies among them) on to the WebView's
 * cookie manager too, so the app's web pages send them as the HTTP clients do.
 */
object CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookies = response.headers("Set-Cookie")
        if (cookies.isNotEmpty()) {
            runCatching {
                val manager = CookieManager.getInstance()
                cookies.forEach { manager.setCookie(response.request.url.toString(), it) }
                manager.flush()
            }
        }
        return response
    }
}
