/*
 * Click handler for a KET practice card. It passes the unit's click action to onClickAction when
 * one exists, then logs the click with the unit id, tag, remaining uses and exerciseType
 * KET_practice.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardClick

class KetPracticeClick(val unit: KetPracticeUnit, val onClickAction: (ClickAction?) -> Unit, val entrance: PracticeEntrance) :
    () -> Unit {
    override fun invoke() {
        // The click is logged even when clickAction is null, so every tap is recorded.
        unit.clickAction?.let(onClickAction)
        logPracticeCardClick(unit = unit.unit, tag = unit.tag, status = entrance.remainTimes, exerciseType = "KET_practice")
    }
}
