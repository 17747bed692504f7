/*
 * A RelativeLayout base that holds a mutable corner radius, initialized from
 * DimensionUtils.toPx(25f), for subclasses to read or change.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import unnamed.DimensionUtils

open class BaseRoundCornerViewGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): RelativeLayout(context, attributeSet, defStyle) {
    var radius = DimensionUtils.toPx(25f)
}
