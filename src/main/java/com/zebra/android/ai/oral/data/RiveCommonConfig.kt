/*
 * Groups Rive event actions with a layout string, whose known values are the companion constants.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class RiveCommonConfig(
    val eventList: List<RiveEventAction>?,
    val layout: String?
): BaseData() {
    companion object {
        const val LAYOUT_FULLSCREEN = "full"
        const val LAYOUT_KEYNOTE = "keynote"
    }
}
