/*
 * Renders the stored sectionName as a lazy-grid item through ZebraText.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import unnamed.toSp

internal class HDSaleSectionsTitleContent(
    private val sectionName: String
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The arguments are positional: the bare Modifier, then 1, then opaque dark grey
        // 0xFF222222, then a size given as 18dp and converted with toSp.
        ZebraText(
            sectionName,
            Modifier,
            1,
            Color(0xFF222222),
            18.dp.toSp(),
        )
    }
}
