package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.EventTracker

class KetMockExamExpose(val unit: KetMockExamUnit, val entrance: PracticeEntrance) :
    (KetMockExamUnit) -> Unit {
    /**
     * Fields come from the unit given at construction, not from the argument passed in.
     */
    override fun invoke(it: KetMockExamUnit) {
        EventTracker.logEvent(
            "/expose/PracticeCard/enter",
            "unit_id" to null,
            "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
            "theme_type" to "KET_test",
            "from_type" to "practice_page",
            "uses_left_num" to entrance.remainTimes,
        )
    }
}
