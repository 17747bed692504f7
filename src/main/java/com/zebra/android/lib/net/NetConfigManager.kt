/*
 * Wraps the router-found INetConfig for the network library; each property reads the config again
 * on every access, so the library holds no copies of its values.
 */
package com.zebra.android.lib.net

import com.zebra.android.lib.net.config.INetConfig
import unnamed.RouterServiceLocator

/**
 * The network library's view of the app's network config (the provider at /INetConfig/INetConfig).
 */
class NetConfigManager private constructor(val config: INetConfig) {
    val hostConfig get() = config.hostConfig
    val headerParameterConfig get() = config.headerParameterConfig
    val interceptorConfig get() = config.interceptorConfig
    val dnsConfig get() = config.dnsConfig
    val cookieConfig get() = config.cookieConfig
    val isDebug: Boolean get() = config.isDebug()
    val onConvertToZResponseError get() = config.getOnConvertToZResponseError()

    fun syncTime(netTs: Long) = config.syncTime(netTs)

    companion object {
        const val PATH = "/INetConfig/INetConfig"

        private val instance = lazy {
            // onServiceFound is given the lookup result before any null check, so it can receive
            // null; a missing provider then throws NullPointerException at config!!.
            val config = RouterServiceLocator.findService<INetConfig>(PATH)
            RouterServiceLocator.onServiceFound(config, PATH)
            NetConfigManager(config!!)
        }

        @JvmStatic
        fun getInstance(): NetConfigManager = instance.value
    }
}
