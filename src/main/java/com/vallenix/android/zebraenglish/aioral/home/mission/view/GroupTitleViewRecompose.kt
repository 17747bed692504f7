/*
 * Stores GroupTitleView's arguments and, when invoked during composition, calls GroupTitleView
 * with exactly those stored values.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.Composable

class GroupTitleViewRecompose(val isHD: Boolean, val title: String?, val isNew: Boolean, val isFirstTitle: Boolean, val hasNotice: Boolean, val fontRatio: Float) {
    @Composable
    operator fun invoke() {
        GroupTitleView(isHD, title, isNew, isFirstTitle, hasNotice, fontRatio)
    }
}
