/*
 * Click handler for a KET mock exam card: it forwards the unit's click action, if there is one, to
 * the caller, then logs the click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardClick

internal class PhoneKetMockExamClick(private val unit: KetMockExamUnit,
                                     private val onClickAction: (ClickAction) -> Unit,
                                     private val entrance: PracticeEntrance) : () -> Unit {
    override fun invoke() {
        // A null click action skips forwarding, but the click is still logged below.
        unit.clickAction?.let { onClickAction(it) }
        // Passes null as unit, unlike the practice and topic handlers, and uses the entrance's
        // remaining times as status.
        logPracticeCardClick(unit = null,
            tag = unit.tag,
            status = entrance.remainTimes,
            exerciseType = "KET_test")
    }
}
