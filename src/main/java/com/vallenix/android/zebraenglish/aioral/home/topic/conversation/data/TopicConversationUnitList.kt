/*
 * Carries the unit list response together with practice-time, share and tab badge data, where the
 * companion constants list the possible tab badge states.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data

import com.zensazo.android.common.data.BaseData

data class TopicConversationUnitList(
    val unitList: List<TopicConversationUnit>?,
    val practiceTimeButtonText: String?,
    val remainPracticeTimes: Int,
    val historyRecordJumpUrl: String?,
    val tabTag: String?,
    val sysLessonStatus: Int,
    val progressIndexOfList: Int,
    val canShare: Boolean,
    val shareButtonText: String?,
    val shareLinkParams: Map<String, Any>?,
) : BaseData() {
    companion object {
        const val TAB_UNREAD_NONE = "NONE"// 无红点
        const val TAB_UNREAD_NEW_TAG = "NEW_TAG"// 有新标签
        const val TAB_UNREAD_RED_DOT = "RED_DOT"// 有红点
    }

    /**
     * Returns true for both a null and a zero-length unitList, so one call covers both cases;
     * progressIndexOfList is not checked against the list size.
     */
    fun isEmpty(): Boolean {
        return unitList == null || unitList.isEmpty()
    }
}
