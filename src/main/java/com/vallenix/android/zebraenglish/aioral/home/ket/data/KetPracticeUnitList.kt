/*
 * Wraps the unit list response with a history link, a lesson status, a progress index into the
 * list and the remaining practice count.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.data

import com.zensazo.android.common.data.BaseData

data class KetPracticeUnitList(val unitList: List<KetPracticeUnit>?,
                               val historyRecordJumpUrl: String?,
                               val sysLessonStatus: Int,
                               val progressIndexOfList: Int,
                               val remainPracticeTimes: Int): BaseData() {

    /**
     * A null list and an empty list both count as empty.
     */
    fun isEmpty(): Boolean = unitList == null || unitList.isEmpty()

}
