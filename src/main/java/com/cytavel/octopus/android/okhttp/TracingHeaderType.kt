package com.cytavel.octopus.android.okhttp

/**
 * 链路信息传播方式
 */
enum class TracingHeaderType(val type: String) {

    /**
     * 兼容 W3C Trace Context 规范
     */
    TRACECONTEXT("tracecontext"),

    /**
     * 兼容 SkyWalking 规范
     */
    SKYWALKING("skywalking")
}
