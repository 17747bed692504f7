/*
 * Turns the unit at a list index into a PhoneKetPracticeCard, binding the click callback to that
 * unit and passing scroll state and exposure reporting straight through.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

class KetPracticeItemContent(
    private val items: List<KetPracticeUnit>,
    private val onItemClick: (KetPracticeUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: (KetPracticeUnit) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val unit = items[index]
        // Keyed remember reuses one UnitClickAction until the callback or the unit changes.
        PhoneKetPracticeCard(
            unit = unit,
            onClick = remember(onItemClick, unit) { UnitClickAction(onItemClick, unit) },
            isScrollingProvider = isScrollingProvider,
            onExposure = onExposure
        )
    }
}
