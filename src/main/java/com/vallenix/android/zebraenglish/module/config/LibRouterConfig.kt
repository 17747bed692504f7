/*
 * Gives the router library a fallback page, an HD flag and event logging. Home screens are chosen
 * by the device HD check, and log calls are forwarded to SlsClog.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.lib.libRouter.config.ILibRouterConfig

@Route(path = "/ILibRouterConfig/ILibRouterConfig")
class LibRouterConfig : ILibRouterConfig {

    override fun init(context: Context?) {}

    override fun getFallbackPath(): String {
        // HD devices fall back to the HD home activity, and all others to the phone home activity.
        return if (DeviceUtils.isHD()) "/bizHomeHD/homeHDActivity" else "/home/homeActivity"
    }

    override val isHD: Boolean
        get() = DeviceUtils.isHD()

    override fun clog(path: String, vararg extras: Pair<String, String>) {
        // The spread operator forwards the vararg pairs as separate arguments, not as one array.
        SlsClog.logEventToCategory(path, *extras)
    }

}
