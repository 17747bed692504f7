/*
 * Renders one KET practice row in a lazy list through PhoneKetPracticeCard. It pairs the unit with
 * a click handler that forwards its action and logs, and an exposure handler that logs; both use
 * the entrance's remaining times as status.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.ket.view.PhoneKetPracticeCard
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

@Composable
fun LazyItemScope.PhoneKetPracticeItem(unit: KetPracticeUnit,
                                       isScrollingProvider: () -> Boolean,
                                       onClickAction: (ClickAction) -> Unit,
                                       entrance: PracticeEntrance) {
    // Both handlers capture the same unit and entrance, so the click and exposure logs describe
    // the same card.
    PhoneKetPracticeCard(unit,
        onClick = PhoneKetPracticeClick(unit, onClickAction, entrance),
        isScrollingProvider = isScrollingProvider,
        onExposure = PhoneKetPracticeExpose(unit, entrance))
}
