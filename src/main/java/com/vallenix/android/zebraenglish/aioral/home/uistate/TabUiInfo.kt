/*
 * Fixed tab description pairing a HomePageTab with its label string resource and its selected and
 * unselected icon resources.
 */
package com.vallenix.android.zebraenglish.aioral.home.uistate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.zensazo.android.common.data.BaseData

data class TabUiInfo constructor(
    val homePageTab: HomePageTab,
    @StringRes val name: Int,
    @DrawableRes val selectDrawable: Int,
    @DrawableRes val unselectDrawable: Int
) : BaseData() {

    /**
     * Taken from the enum's declaration order, so reordering HomePageTab constants moves tabs; the
     * first constant gives 0.
     */
    val position: Int
        get() = homePageTab.ordinal
}
