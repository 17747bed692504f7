/*
 * Describes one pinned notice: its text, a jump link, a type, and a highlighted range given as
 * start and end indexes into content.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralNotice constructor(
    val content: String?,
    val jumpUrl: String?,
    val type: Int,
    val highlightedTextStartIndex: Int,
    val highlightedTextEndIndex: Int,
    val extraMap: Map<String, Any>?,
    val id: String? = null,
) : BaseData() {
    companion object {
        // 开课提醒
        const val TYPE_LESSON_START = 1
        // 权益描述
        const val TYPE_RIGHTS_DESC = 2
    }
}
