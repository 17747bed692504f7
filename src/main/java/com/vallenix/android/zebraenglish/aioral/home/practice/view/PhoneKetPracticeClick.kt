/*
 * Click handler for a KET practice card: it forwards the unit's click action when present, then
 * logs the click with the unit's own unit value and tag.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardClick

internal class PhoneKetPracticeClick(private val unit: KetPracticeUnit,
                                     private val onClickAction: (ClickAction) -> Unit,
                                     private val entrance: PracticeEntrance) : () -> Unit {
    override fun invoke() {
        // With no click action nothing is forwarded, but the click is still logged.
        unit.clickAction?.let { onClickAction(it) }
        // Status is the entrance's remaining times, read when the click happens rather than when
        // the handler was built.
        logPracticeCardClick(unit = unit.unit,
            tag = unit.tag,
            status = entrance.remainTimes,
            exerciseType = "KET_practice")
    }
}
