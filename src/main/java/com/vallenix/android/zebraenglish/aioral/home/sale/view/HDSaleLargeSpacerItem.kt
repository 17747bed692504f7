/*
 * Inserts a vertical gap into a lazy grid: 32 units of a baseH-tall design, scaled to the real
 * screen height.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 占位项（高度 32 按 baseH 与屏幕高度等比缩放）。
 */
internal class HDSaleLargeSpacerItem(
    private val screenHeightDp: Float,
    private val baseH: Float
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // For example, baseH 800 and screenHeightDp 600 give 32 / 800 * 600 = 24 dp.
        Spacer(Modifier.height((32f / baseH * screenHeightDp).dp))
    }
}
