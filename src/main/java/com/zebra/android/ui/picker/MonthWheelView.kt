package com.zebra.android.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** The month wheel of the date pickers: months 1 to 12. */
open class MonthWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    var selectedMonth: Int
        get() = value
        set(month) { value = month.coerceIn(1, 12) }

    init {
        minValue = 1
        maxValue = 12
    }

    /** How much the wheel's outer rows are bent; the plain wheel draws them flat. */
    fun setRefractRatio(ratio: Float) {}

    /** Goes back to the wheel's default position, the month at [position] (0 is January). */
    fun setToDefault(smooth: Boolean, position: Int) {
        value = position + 1
    }
}
