/*
 * Per-tab display state built around a TabUiInfo, with flags for badges, scroll-to-top and
 * visibility. It derives the icon and text color from isSelected.
 */
package com.vallenix.android.zebraenglish.aioral.home.uistate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zensazo.android.common.data.BaseData
import unnamed.AppColors

data class TabUiState constructor(
    val tabInfo: TabUiInfo,
    val isSelected: Boolean = false,
    val showNewTag: Boolean = false,
    val showRedDot: Boolean = false,
    val showScrollToTop: Boolean = false,
    val isVisible: Boolean = true
) : BaseData() {

    /**
     * With isSelected true this returns tabInfo.selectDrawable, otherwise unselectDrawable, so
     * toggling selection needs only a copy with the flag changed.
     */
    @get:DrawableRes
    val iconDrawable: Int
        get() = if (isSelected) {
            tabInfo.selectDrawable
        } else tabInfo.unselectDrawable

    /**
     * Picks between the two shared home-tab color resources by the same isSelected flag as the
     * icon, keeping label and icon in step.
     */
    @get:ColorRes
    val textColor: Int
        get() = if (isSelected) {
            AppColors.home_tab_selected_color
        } else AppColors.home_tab_unselected_color
}
