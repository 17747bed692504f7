/*
 * Holds one KET practice unit's display text, images, click behaviour and a status tag; the tag
 * alone drives the derived isLocked flag.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.data

import com.zensazo.android.common.data.BaseData

data class KetPracticeUnit(val uniqueId: String?, val id: String?, val lessonId: String?, val unit: Int, val level: Int, val unitTitle: String?, val topicTitle: String?, val bgImageUrl: String?,
                           val coverImageUrl: String?, val tag: String?, val clickAction: ClickAction?): BaseData() {


    /**
     * The tag is matched by exact string, so any other value, including null, NONE or a different
     * case, leaves isLocked false.
     */
    companion object {
        const val TAG_LOCKED = "LOCKED"
        const val TAG_NEW_UNLOCKED = "NEW_UNLOCKED"
        const val TAG_PRACTICED = "PRACTICED"
        const val TAG_NONE = "NONE"
    }

    /**
     * 是否已锁单元
     */
    val isLocked: Boolean
        get() = tag == TAG_LOCKED

}
