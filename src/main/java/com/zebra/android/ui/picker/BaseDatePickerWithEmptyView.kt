/*
 * Gives BaseDatePickerView a day wheel id of 0, so dayWv stays null and subclasses name only the
 * layout, year and month wheel ids.
 */
package com.zebra.android.ui.picker

import android.content.Context
import android.util.AttributeSet

/** A year-and-month picker without a day wheel. */
abstract class BaseDatePickerWithEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDatePickerView(context, attrs, defStyleAttr) {

    override fun getDayWheelViewId(): Int = 0
}
