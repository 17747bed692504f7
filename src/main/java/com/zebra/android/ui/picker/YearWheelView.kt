package com.zebra.android.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** The year wheel of the date pickers: a scrolling column of years between minYear and maxYear. */
open class YearWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    var minYear: Int
        get() = minValue
        set(value) { minValue = value }

    var maxYear: Int
        get() = maxValue
        set(value) { maxValue = value }

    /** The year under the wheel's centre line; a year outside the range goes to the nearest end. */
    var selectedYear: Int
        get() = value
        set(year) { value = year.coerceIn(minValue, maxValue) }

    init {
        wrapSelectorWheel = false
    }

    /** How much the wheel's outer rows are bent; the plain wheel draws them flat. */
    fun setRefractRatio(ratio: Float) {}

    fun setYearRange(min: Int, max: Int) {
        minValue = min
        maxValue = max
    }

    /** Selects [year]; year 0 is the wheel's default position, its last (newest) year. */
    fun setSelectedYear(year: Int, smooth: Boolean) {
        selectedYear = if (year == 0) maxValue else year
    }
}
