/*
 * Does no work of its own and returns null. It serves as a join point that completes only after
 * the anchor and every startup listed below. Because PrivacyHandlerStartUp depends on it, the
 * privacy handler runs after all of them.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

import unnamed.ArrayUtils

class PrivacyPreviousEndStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        return null
    }

    override fun dependenciesByName(): MutableList<String>? {
        // Adding a startup's fully qualified class name here makes the privacy handler wait for
        // that startup too.
        return ArrayUtils.mutableListOf(
            "com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.InitYtkStartUp",
            "com.vallenix.android.zebraenglish.startup.KoinStartUp",
            "com.vallenix.android.zebraenglish.startup.MMKVStartUp",
            "com.vallenix.android.zebraenglish.startup.RawResStartUp",
            "com.vallenix.android.zebraenglish.startup.UnsealSysApiStartUp",
            "com.vallenix.android.zebraenglish.startup.WebViewTinkerStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraFrogStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraLibCommonIOStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraLibCommonStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraLogStartUp",
            "com.vallenix.android.zebraenglish.startup.ZebraNetStartUp",
            "com.vallenix.android.zebraenglish.startup.InitYtkStartUp",
        )
    }

}
