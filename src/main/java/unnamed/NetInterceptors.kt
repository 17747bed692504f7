package unnamed

import com.zebra.android.lib.net.NetConfigManager
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

// The interceptors that GlobalOkHttpManager puts on every client, in its order. Request signing,
// body encryption, auth tickets and per-request host switches are protocols of the app's server
// that the local server does not ask for, so those steps hand the request on unchanged.

/** Restricts requests to the app's hosts; the host tables already do that, so requests pass. */
class DomainMatchInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Body encryption step: the local server takes plain bodies, so requests pass. */
class CryptoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Request signing step: the local server checks no signature, so requests pass. */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Sends the app's User-Agent (NetworkTools.getUserAgent) with every request. */
class UserAgentEncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", NetworkTools.getUserAgent()).build())
}

/** In debug builds, logs each request and its response status. */
class DebugInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val debug = runCatching { NetConfigManager.getInstance().isDebug }.getOrDefault(false)
        if (!debug) {
            return chain.proceed(request)
        }
        TreeLogger.tag("OkHttp").debug("--> %s %s", request.method, request.url)
        val response = chain.proceed(request)
        TreeLogger.tag("OkHttp").debug("<-- %d %s", response.code, request.url)
        return response
    }
}

/** Auth ticket step: the login cookie authenticates requests, so requests pass. */
class AuthTicketInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Names requests for performance reports; none are sent, so requests pass. */
class UrlToNameInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Per-request host switch step: hosts come from the host tables, so requests pass. */
class DynamicUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Application-level step that runs once per call; requests pass. */
class ApplicationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** A network interceptor that code may set at run time ([delegate]); without one, requests pass. */
class InterceptorHolder private constructor() : Interceptor {
    @Volatile
    var delegate: Interceptor? = null

    override fun intercept(chain: Interceptor.Chain): Response =
        delegate?.intercept(chain) ?: chain.proceed(chain.request())

    companion object {
        @JvmField
        val INSTANCE = InterceptorHolder()
    }
}

/** The event listener factories whose listeners see every call of a client. */
class EventListenerRegistry {
    val factories: MutableList<EventListener.Factory> = ArrayList()
}

/** Gives each call one listener that hands every event on to a listener of each registered factory. */
class EventListenerFactoryAdapter(private val registry: EventListenerRegistry) : EventListener.Factory {
    override fun create(call: Call): EventListener {
        val listeners = registry.factories.map { it.create(call) }
        return object : EventListener() {
            override fun callStart(call: Call) = listeners.forEach { it.callStart(call) }
            override fun dnsStart(call: Call, domainName: String) = listeners.forEach { it.dnsStart(call, domainName) }
            override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) =
                listeners.forEach { it.dnsEnd(call, domainName, inetAddressList) }
            override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) =
                listeners.forEach { it.connectStart(call, inetSocketAddress, proxy) }
            override fun secureConnectEnd(call: Call, handshake: Handshake?) =
                listeners.forEach { it.secureConnectEnd(call, handshake) }
            override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) =
                listeners.forEach { it.connectEnd(call, inetSocketAddress, proxy, protocol) }
            override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) =
                listeners.forEach { it.connectFailed(call, inetSocketAddress, proxy, protocol, ioe) }
            override fun connectionAcquired(call: Call, connection: Connection) =
                listeners.forEach { it.connectionAcquired(call, connection) }
            override fun requestHeadersEnd(call: Call, request: Request) = listeners.forEach { it.requestHeadersEnd(call, request) }
            override fun responseHeadersEnd(call: Call, response: Response) = listeners.forEach { it.responseHeadersEnd(call, response) }
            override fun responseBodyEnd(call: Call, byteCount: Long) = listeners.forEach { it.responseBodyEnd(call, byteCount) }
            override fun callEnd(call: Call) = listeners.forEach { it.callEnd(call) }
            override fun callFailed(call: Call, ioe: IOException) = listeners.forEach { it.callFailed(call, ioe) }
        }
    }
}
