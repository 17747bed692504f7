/*
 * Logs an exposure for a KET mock exam card with the captured unit's tag and the entrance's
 * remaining times.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

import unnamed.logPracticeCardExpose

private class KetCardExposeAction(
    private val unit: KetMockExamUnit,
    private val entrance: PracticeEntrance,
) : (KetMockExamUnit) -> Unit {
    /**
     * The argument is ignored, and the constructor's unit supplies the tag.
     */
    override fun invoke(it: KetMockExamUnit) {
        logPracticeCardExpose(null, unit.tag, entrance.remainTimes, "KET_test")
    }
}
