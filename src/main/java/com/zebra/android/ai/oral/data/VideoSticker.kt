/*
 * Carries an optional URL key and URL with a timestamp, and nests an enum of four areas.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class VideoSticker(
    val urlKey: String?,
    val url: String?,
    val currentTs: Long,
) : BaseData() {
    enum class Area(val value: String) {
        TEACHER("teacher"),
        STUDENT("student"),
        KEYNOTE("keynote"),
        FULL("full"),
    }
}
