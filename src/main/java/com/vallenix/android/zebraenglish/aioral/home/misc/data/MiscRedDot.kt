/*
 * Red dot state for a misc entry; redDotType decides whether it shows a plain dot or a number.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

data class MiscRedDot(
    val redDotNumber: Int,
    val redDotType: Int, // 红点种类
    private val showRedDot: Boolean, // 是否显示实心小红点
): BaseData() {

    companion object {
        const val RED_DOT_TYPE_DEFAULT = 0 // 不显示和默认只展示实心小红点
        const val RED_DOT_TYPE_NUMBER = 1 // 展示数字
    }

    /**
     * True only for type 0 with showRedDot set; type 1 gives false whatever showRedDot is.
     */
    val showDot: Boolean
        get() = redDotType == RED_DOT_TYPE_DEFAULT && showRedDot

    /**
     * True only for type 1 with redDotNumber above 0; a type other than 0 or 1 makes both flags
     * false.
     */
    val showNumber: Boolean
        get() = redDotType == RED_DOT_TYPE_NUMBER && redDotNumber > 0

}
