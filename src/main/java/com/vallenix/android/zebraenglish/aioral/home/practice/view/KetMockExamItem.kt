/*
 * Renders one KET mock exam entry in a lazy list. Each invoke builds a click handler and an
 * exposure handler from the same unit and entrance, and passes them with the scrolling query to
 * KetMockExamCard.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

class KetMockExamItem(
    val unit: KetMockExamUnit,
    val isScrollingProvider: () -> Boolean,
    val onClickAction: (ClickAction?) -> Unit,
    val entrance: PracticeEntrance
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // New handler objects are created every time this composable runs, so each one reads the
        // current unit and entrance fields.
        KetMockExamCard(
            unit,
            KetMockExamClick(unit, onClickAction, entrance),
            isScrollingProvider,
            KetMockExamExpose(unit, entrance))
    }
}
