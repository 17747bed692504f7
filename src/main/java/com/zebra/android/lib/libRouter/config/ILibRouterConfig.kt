package com.zebra.android.lib.libRouter.config

import com.alibaba.android.arouter.facade.template.IProvider

/** What the router library asks of the app: the fallback page, the device kind, and its log. */
interface ILibRouterConfig : IProvider {
    fun getFallbackPath(): String

    val isHD: Boolean

    fun clog(path: String, vararg extras: Pair<String, String>)
}
