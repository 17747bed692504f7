/*
 * Holds a title and a new-tag flag and passes both, in that order, to SaleCardTitleView when
 * Content is composed.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.Composable

internal class SaleCardTitleViewContent(
    private val title: String,
    private val showNewTag: Boolean,
){
    @Composable
    fun Content() {
        SaleCardTitleView(
            title,
            showNewTag
        )
    }
}
