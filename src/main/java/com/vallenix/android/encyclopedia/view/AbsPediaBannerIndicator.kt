/*
 * Base class for a banner's page indicator row; it only passes through the layout constructors and
 * leaves setting the indicator count to subclasses.
 */
package com.vallenix.android.encyclopedia.view

import android.content.Context
import android.util.AttributeSet

import com.zensazo.android.common.layout.YtkLinearLayout

abstract class AbsPediaBannerIndicator: YtkLinearLayout {

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    /**
     *轮播指示设置个数
     */
    abstract fun setIndicatorCount(indicatorCount: Int)
}
