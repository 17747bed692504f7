/*
 * Log tags for network logging; each constant's tag string equals its name.
 */
package com.vallenix.android.network.api.okhttp

import unnamed.LogTag

/**
 * 网络日志的 Tag
 */
internal enum class NetTag(override val tag: String) : LogTag {
    OkHttpRequest("OkHttpRequest"),

    /** User-Agent 网络拦截器的打印 Tag  */
    UserAgentInterceptor("UserAgentInterceptor")
}
