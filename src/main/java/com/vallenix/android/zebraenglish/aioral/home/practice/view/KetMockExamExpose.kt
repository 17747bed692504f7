/*
 * Exposure tracker for a KET mock exam card that sends one tracking event to the expose path each
 * time it is invoked.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.trackUrlWithDefaultTime

class KetMockExamExpose(private val unit: KetMockExamUnit, private val entrance: PracticeEntrance) : (KetMockExamUnit) -> Unit {
    override fun invoke(exam: KetMockExamUnit) {
        trackUrlWithDefaultTime("/expose/PracticeCard/enter",
            "unit_id" to null,
            "card_status" to (if (unit.tag == "LOCKED") "locked" else "unlocked"),
            "theme_type" to "KET_test",
            "from_type" to "practice_page",
            "uses_left_num" to entrance.remainTimes,
            )

    }

}
