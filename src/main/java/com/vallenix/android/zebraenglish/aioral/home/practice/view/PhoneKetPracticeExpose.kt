/*
 * Exposure handler for a KET practice card that logs an exposure event each time it is called.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardExpose

internal class PhoneKetPracticeExpose(private val unit: KetPracticeUnit,
                                      private val entrance: PracticeEntrance) : (KetPracticeUnit) -> Unit {
    /**
     * The parameter shadows the field, so this.unit is needed; the logged unit and tag come from
     * the constructed unit, not from the argument.
     */
    override fun invoke(unit: KetPracticeUnit) {
        logPracticeCardExpose(unit = this.unit.unit,
            tag = this.unit.tag,
            status = entrance.remainTimes,
            exerciseType = "KET_practice")
    }
}
