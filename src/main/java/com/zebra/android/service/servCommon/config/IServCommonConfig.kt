package com.zebra.android.service.servCommon.config

import com.vallenix.android.arouter.ZConfig

/** What the app tells the servCommon service; registered as /IServCommonConfig/IServCommonConfig. */
interface IServCommonConfig : ZConfig {
    /** App market names to their package names. */
    val zebraWhiteListMap: Map<String, String>

    fun getResizedImageUrl(url: String): String

    val userId: Long
}
