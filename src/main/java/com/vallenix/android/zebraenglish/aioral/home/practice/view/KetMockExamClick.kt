/*
 * Click handler for a KET mock exam card. Invoking it passes the unit's click action to
 * onClickAction when one exists, then logs the click with exerciseType KET_test.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import unnamed.logPracticeCardClick

class KetMockExamClick(val unit: KetMockExamUnit, val onClickAction: (ClickAction?) -> Unit, val entrance: PracticeEntrance) :
    () -> Unit {
    override fun invoke() {
        // A null clickAction skips the callback, but the click is still logged below.
        unit.clickAction?.let(onClickAction)
        // unit is passed as null here, unlike the KET practice click, so only the tag and the
        // entrance's remaining uses describe the card.
        logPracticeCardClick(unit = null, tag = unit.tag, status = entrance.remainTimes, exerciseType = "KET_test")
    }
}
