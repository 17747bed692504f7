/*
 * One topic conversation unit as sent by the server, with mostly nullable fields; its string tag
 * carries the learning state, matched against the companion constants, and isLocked is derived
 * from it.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.zensazo.android.common.data.BaseData

data class TopicConversationUnit(
    val uniqueId: String?,
    val coverImageUrl: String?,
    val id: String?,
    val exerciseId: String?,
    val level: Int,
    val lockedMaskImageUrl: String?,
    val unit: Int,
    val unitDisplayText: String?,
    val tag: String?,
    val clickAction: ClickAction?,
    val jumpUrl: String?
) : BaseData() {
    companion object {
        const val TAG_NONE = "NONE"// 普通未学习
        const val TAG_LOCKED = "LOCKED"// 未解锁
        const val TAG_NEW_UNLOCKED = "NEW_UNLOCKED"// 新解锁
        const val TAG_PRACTICED = "PRACTICED"// 已练习
    }

    /**
     * True only for an exact match with LOCKED, so a null or unknown tag counts as unlocked.
     */
    val isLocked: Boolean
        get() = tag == TAG_LOCKED
}
