/*
 * Renders one KET practice entry in a lazy list. Each invoke builds a KetPracticeClick and a
 * KetPracticeExpose from the same unit and entrance, and hands them with the scrolling query to
 * PhoneKetPracticeCard.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.ket.view.PhoneKetPracticeCard
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

class KetPracticeItem(
    val unit: KetPracticeUnit,
    val isScrollingProvider: () -> Boolean,
    val onClickAction: (ClickAction?) -> Unit,
    val entrance: PracticeEntrance
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The scrolling query is passed as a function, not as a value, so the card decides when to
        // read it.
        PhoneKetPracticeCard(
            unit,
            KetPracticeClick(unit, onClickAction, entrance),
            isScrollingProvider,
            KetPracticeExpose(unit, entrance))
    }
}
