/*
 * Groups the startups around privacy handling behind the MMKV anchor, giving later startups one
 * name to wait on. Its create is empty and runs on the main thread, and the crash anchor lists it
 * first.
 */
package com.vallenix.android.zebraenglish.startup.anchor

import android.content.Context

import com.rousetime.android_startup.AndroidStartup

/**
 * 锚点初始化
 * 无操作，只为建立一个点
 **/
class PrivacyEndAnchorStartup : AndroidStartup<Unit>() {
    override fun create(context: Context) {
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName(): List<String>? {
        return buildList {
            // Unlike the switch and log anchors, this list is added without a process check, so
            // every process builds the same seven names.
            addAll(
                listOf(
                    "com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.WebViewTinkerStartUp",
                    "com.vallenix.android.zebraenglish.startup.ZebraFrogStartUp",
                    "com.vallenix.android.zebraenglish.startup.ZebraLibCommonStartUp",
                    "com.vallenix.android.zebraenglish.startup.ZebraLibCommonIOStartUp",
                    "com.vallenix.android.zebraenglish.startup.PrivacyPreviousEndStartUp",
                    "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
                )
            )
        }
    }
}
