/*
 * Shows sectionName as one lazy-list item through ZebraText, with a fixed color and size; scope is
 * unused.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import unnamed.toSp

/**
 * 模块头：显示 sectionName 的单项 item 内容。
 */
class SectionNameHeader(private val sectionName: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // ZebraText takes these arguments by position, so reordering them changes which parameter
        // each value fills.
        ZebraText(
            sectionName,
            Modifier,
            1,
            Color(0xFF222222),
            18.dp.toSp(),
        )
    }
}
