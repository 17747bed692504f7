/*
 * Copies every key/value pair from the shared header configuration onto each outgoing request,
 * then passes the request down the chain.
 */
package com.vallenix.android.network.api.okhttp.interceptor

import com.zebra.android.lib.net.NetConfigManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 进行 header 的配置
 */
class HeaderParameterInterceptor : Interceptor {
    private val headerConfig by lazy {
        NetConfigManager.getInstance().headerParameterConfig
    }

    init {
        // 创建时即加载 header 配置
        headerConfig
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()
        headerConfig.attributes.forEach {
            // header() replaces any existing value with the same name instead of adding a second
            // one.
            newBuilder.header(it.key, it.value)
        }
        return chain.proceed(newBuilder.build())
    }
}
