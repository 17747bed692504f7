/*
 * Renders one KET mock exam row in a lazy list by handing the unit to KetMockExamCard with two
 * handlers: a click handler that forwards the action and logs, and an exposure handler that logs.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

@Composable
fun LazyItemScope.PhoneKetMockExamItem(unit: KetMockExamUnit,
                                       isScrollingProvider: () -> Boolean,
                                       onClickAction: (ClickAction) -> Unit,
                                       entrance: PracticeEntrance) {
    // Each time this composable runs, both handlers are built again from the same unit and
    // entrance; the scrolling provider is passed through unchanged.
    KetMockExamCard(unit,
        onClick = PhoneKetMockExamClick(unit, onClickAction, entrance),
        isScrollingProvider = isScrollingProvider,
        onExposure = PhoneKetMockExamExpose(unit, entrance))
}
