package com.vallenix.android.zebraenglish.util

import com.zebra.service.config.ConfigServiceApi

object StartUpUtils {

    // 默认关闭
    private val startUpWebViewOn by lazy {
        // Read once per process. Later switch changes take effect only in a new process.
        ConfigServiceApi.getSwitchManager().getBoolean("all.startUpWebViewSwitchKey", false)
    }

    fun isStartUpWebViewOn(): Boolean {
        return startUpWebViewOn
    }
}
