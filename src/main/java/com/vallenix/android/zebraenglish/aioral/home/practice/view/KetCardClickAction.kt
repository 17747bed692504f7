/*
 * Handles a KET mock exam card click by dispatching the unit's click action, then logging the
 * click with the unit tag and the entrance's remaining times.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

import unnamed.logPracticeCardClick

class KetCardClickAction(
    private val unit: KetMockExamUnit,
    private val onClickAction: (ClickAction) -> Unit,
    private val entrance: PracticeEntrance,
) : () -> Unit {
    override fun invoke() {
        // A null clickAction skips dispatch, but the log below still runs.
        unit.clickAction?.let(onClickAction)
        logPracticeCardClick(null, unit.tag, entrance.remainTimes, "KET_test")
    }
}
