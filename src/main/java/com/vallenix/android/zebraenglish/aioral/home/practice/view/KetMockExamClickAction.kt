/*
 * Click handler for a KET mock exam card: it forwards the unit's click action when one exists,
 * then logs the card click.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardClick

class KetMockExamClickAction(
    private val unit: KetMockExamUnit,
    private val onClickAction: (ClickAction) -> Unit,
    private val entrance: PracticeEntrance) : () -> Unit {
    override fun invoke() {
        // A null clickAction skips the forward, but the click is still logged, with the unit's tag
        // and the entrance's remainTimes as status.
        unit.clickAction?.run {
            onClickAction(this)
        }
        logPracticeCardClick(unit = null, tag = unit.tag, status = entrance.remainTimes, exerciseType = "KET_test")
    }
}
