/*
 * Assembles the app's OkHttpClient configuration and keeps one shared client built from it.
 * createBuilder starts from OkHttp defaults and has addInterceptors fill the network interceptor
 * list. It then adds application interceptors, 30-second timeouts, event listeners, a cookie jar
 * and the configured DNS. defaultClient builds that client lazily on first read; custom setups
 * should start from a fresh createBuilder result instead. HttpEventListener is one of the
 * registered listeners and only logs.
 */
package com.vallenix.android.network.api.okhttp

import com.vallenix.android.network.api.okhttp.interceptor.HeaderParameterInterceptor
import com.bramenia.android.apm.network.okhttp.OkHttpHooker
import com.zebra.android.lib.net.NetConfigManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import unnamed.ApplicationInterceptor
import unnamed.AuthTicketInterceptor
import unnamed.AppCookieManager
import unnamed.CryptoInterceptor
import unnamed.DebugInterceptor
import unnamed.DomainMatchInterceptor
import unnamed.DynamicUrlInterceptor
import unnamed.EventListenerFactoryAdapter
import unnamed.EventListenerRegistry
import unnamed.HostConfig
import unnamed.InterceptorHolder
import unnamed.Logger
import unnamed.NetGlobals
import unnamed.OkHttpEventListenerFactory
import unnamed.ScreenSizeInterceptor
import unnamed.SignInterceptor
import unnamed.UrlToNameInterceptor
import unnamed.UserAgentEncryptInterceptor

object GlobalOkHttpManager {


    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build one client.
     */
    private val defaultOkHttpClient: Lazy<OkHttpClient> = lazy {
        createBuilder().build()
    }

    @JvmStatic
    fun addInterceptors(builder: OkHttpClient.Builder) {
        // Network interceptors run in list order on every network request once a connection is
        // chosen. Domain matching, crypto and signing therefore precede the header, auth and URL
        // steps, and NetConfigManager's interceptors come last.
        val interceptorChain = builder.networkInterceptors()
        interceptorChain.add(DomainMatchInterceptor())
        interceptorChain.add(CryptoInterceptor())
        interceptorChain.add(SignInterceptor())
        interceptorChain.add(UserAgentEncryptInterceptor())
        // 全局参数换 header
        interceptorChain.add(HeaderParameterInterceptor())
        interceptorChain.add(DebugInterceptor())
        interceptorChain.add(ScreenSizeInterceptor())
        val serviceHost = HostConfig.serviceHost
        interceptorChain.add(AuthTicketInterceptor())
        interceptorChain.add(UrlToNameInterceptor())
        interceptorChain.add(DynamicUrlInterceptor())
        interceptorChain.add(InterceptorHolder.INSTANCE)
        interceptorChain.addAll(
            NetConfigManager.getInstance().interceptorConfig.networkInterceptors()
        )
    }

    /**
     * 获取全局的默认的 OkHttpClient 的 builder.
     *
     * @return 全局的默认的 OkHttpClient 的 builder.
     */
    fun createBuilder(): OkHttpClient.Builder {
        // Starts from a default client's builder, so any setting not changed below keeps OkHttp's
        // default.
        val okHttpClientBuilder = OkHttpClient().newBuilder()

        addInterceptors(okHttpClientBuilder)

        // Added before the NetConfigManager interceptors, so it runs first among the application
        // interceptors, once per call.
        okHttpClientBuilder.addInterceptor(ApplicationInterceptor())
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)

        // Both listener factories go into one registry, and the adapter hands that registry to
        // OkHttp as its single event listener factory.
        val eventListenerRegistry = EventListenerRegistry()
        val eventListener = HttpEventListener()

        // establish global event listener
        val globalEventListenerFactory = OkHttpEventListenerFactory(eventListener)
        eventListenerRegistry.factories.add(globalEventListenerFactory)
        // establish apm event listener
        val eventListenerFactory = OkHttpHooker.globalEventFactory
        eventListenerRegistry.factories.add(eventListenerFactory)

        okHttpClientBuilder.eventListenerFactory(
            EventListenerFactoryAdapter(
                eventListenerRegistry
            )
        )

        //增加 interceptor
        okHttpClientBuilder.interceptors()
            .addAll(NetConfigManager.getInstance().interceptorConfig.interceptors())

        // Cookies are stored and sent through the app's shared cookie manager via OkHttp's
        // java.net CookieHandler bridge.
        okHttpClientBuilder.cookieJar(JavaNetCookieJar(AppCookieManager.getInstance()))

        // 增加自定义 dns
        NetGlobals.getInstance()
        okHttpClientBuilder.dns(NetConfigManager.getInstance().dnsConfig.getDns())

        return okHttpClientBuilder
    }

    /** Logs failed calls and the connection each call takes. */
    class HttpEventListener : okhttp3.EventListener() {

        /**
         * Logs the request and the exception message, which may be null, after the base callback.
         */
        override fun callFailed(call: Call, ioe: IOException) {
            super.callFailed(call, ioe)
            Logger.d("okhttpClient, callFailed: %s", call.request().toString())
            Logger.d("okhttpClient, callFailed reason: %s", ioe.message)
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            super.connectionAcquired(call, connection)
            // The address is null when the route's socket address is unresolved, and the log then
            // shows null.
            val remoteIp = connection.route().socketAddress.address?.hostAddress
            val remotePort: Long = connection.route().socketAddress.port.toLong()
            val protocol = connection.protocol().toString()
            // handshake is null on plain HTTP connections, so both TLS fields then log as null.
            val tlsProtocol = connection.handshake()?.tlsVersion?.javaName
            val tlsSuite = connection.handshake()?.cipherSuite?.javaName
            Logger.tag(NetTag.OkHttpRequest.tag)
            Logger.i(
                "connection established, ${call.request()}, " +
                    "remoteIP:$remoteIp, remotePort:$remotePort, protocol:$protocol, " +
                    "tlsProtocol:$tlsProtocol, tlsSuite:$tlsSuite"
            )
        }
    }

    /**
     * 获取全局的默认的 OkHttpClient.
     * 请注意不要更改返回的实例。
     * 若需要自定义，请通过 {@link #createBuilder()} 进行自定义。
     *
     *
     * 可用于普通的 Http 请求。
     *
     * @return 全局的默认的 OkHttpClient。
     */
    @JvmStatic
    val defaultClient: OkHttpClient
        get() = defaultOkHttpClient.value
}
