/*
 * Response model for the practice entrance list, with an optional tab tag.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.data

import com.zensazo.android.common.data.BaseData

data class HomePracticeData(
        val entranceList: List<PracticeEntrance>?,
        val tabTag: String?,
) : BaseData() {
    companion object {
        /**
         * These are the tabTag values that have named constants.
         */
        const val TAB_TAG_NEW_TAG = "NEW_TAG"
        const val TAB_TAG_RED_DOT = "RED_DOT"
    }
}
