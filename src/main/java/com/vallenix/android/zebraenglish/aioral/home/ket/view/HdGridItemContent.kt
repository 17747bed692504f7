/*
 * Renders the HD grid cell at a given index. It takes the unit at that index, builds a click
 * action bound to it and hands both, with the scrolling and exposure callbacks, to
 * HDKetPracticeCard.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

class HdGridItemContent(
    private val items: List<KetPracticeUnit>,
    private val onItemClick: (KetPracticeUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: (KetPracticeUnit) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val unit = items[index]
        // Keyed on both the callback and the unit, so the same action instance is reused until
        // either one changes.
        val onClickAction = remember(onItemClick, unit) {
            GridItemClickAction(onItemClick, unit)
        }
        HDKetPracticeCard(unit, onClickAction, isScrollingProvider, onExposure)
    }
}
