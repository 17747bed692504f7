/*
 * Exposure handler for a KET mock exam card that logs one exposure event per call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardExpose

internal class PhoneKetMockExamExpose(private val unit: KetMockExamUnit,
                                      private val entrance: PracticeEntrance) : (KetMockExamUnit) -> Unit {
    /**
     * Ignores its argument and logs from the unit given at construction, with a null unit and the
     * entrance's remaining times as status.
     */
    override fun invoke(it: KetMockExamUnit) {
        logPracticeCardExpose(unit = null,
            tag = unit.tag,
            status = entrance.remainTimes,
            exerciseType = "KET_test")
    }
}
