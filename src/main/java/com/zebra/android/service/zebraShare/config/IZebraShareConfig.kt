/*
 * Declares the routed share config: two nullable share configs plus a per-app open check whose
 * default suspend lambda returns false.
 */
package com.zebra.android.service.zebraShare.config

import com.vallenix.android.arouter.ZConfig
import unnamed.DouyinShareConfig
import unnamed.OverseaShareConfig

interface IZebraShareConfig : ZConfig {
    val overseaShareConfig: OverseaShareConfig?
    val douyinShareConfig: DouyinShareConfig?

    fun blockOpen(appName: String): suspend () -> Boolean = { false }

    companion object {
        const val PATH = "/IZebraShareConfig/IZebraShareConfig"
    }
}
