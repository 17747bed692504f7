/*
 * Exposure tracker for a KET practice card. It sends an /expose/PracticeCard/enter event with the
 * unit id, lock status, theme KET_practice, source practice_page and the entrance's remaining
 * uses.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.trackUrlWithDefaultTime

class KetPracticeExpose(val unit: KetPracticeUnit, val entrance: PracticeEntrance) :
    (KetPracticeUnit) -> Unit {
    override fun invoke(it: KetPracticeUnit) {
        trackUrlWithDefaultTime(
            "/expose/PracticeCard/enter",
            "unit_id" to unit.unit,
            "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
            "theme_type" to "KET_practice",
            "from_type" to "practice_page",
            "uses_left_num" to entrance.remainTimes,
        )
    }
}
