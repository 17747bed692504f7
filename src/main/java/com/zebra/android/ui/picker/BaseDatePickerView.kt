package com.zebra.android.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * A date picker of year, month and (where the layout has one) day wheels: a subclass names its layout
 * and the ids of the wheels in it. minDate and maxDate bound the years offered.
 */
abstract class BaseDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val yearWv: YearWheelView
    val monthWv: MonthWheelView
    val dayWv: NumberPicker?

    var minDate: Calendar? = null
        set(value) {
            field = value
            value?.let { yearWv.minYear = it[Calendar.YEAR] }
        }

    var maxDate: Calendar? = null
        set(value) {
            field = value
            value?.let { yearWv.maxYear = it[Calendar.YEAR] }
        }

    init {
        LayoutInflater.from(context).inflate(getDatePickerViewLayoutId(), this, true)
        yearWv = findViewById(getYearWheelViewId())
        monthWv = findViewById(getMonthWheelViewId())
        dayWv = getDayWheelViewId().let { if (it == 0) null else findViewById(it) }
    }

    abstract fun getDatePickerViewLayoutId(): Int

    abstract fun getYearWheelViewId(): Int

    abstract fun getMonthWheelViewId(): Int

    abstract fun getDayWheelViewId(): Int
}
