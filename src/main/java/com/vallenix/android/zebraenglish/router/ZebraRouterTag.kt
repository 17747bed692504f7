package com.vallenix.android.zebraenglish.router

import unnamed.LogTag

/**
 * Each constant passes its string to LogTag as the log tag.
 */
enum class ZebraRouterTag(override val tag: String) : LogTag {
    ZebraRouter(tag = "ZebraRouter"),
    ZRouter(tag = "ZRouter");
}
