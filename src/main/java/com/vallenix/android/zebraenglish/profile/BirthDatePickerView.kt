/*
 * Gives the shared date picker base its layout and the year and month wheel ids, so the base can
 * inflate and wire a birth picker without knowing this screen's resources.
 */
package com.vallenix.android.zebraenglish.profile

import android.content.Context
import android.util.AttributeSet
import com.zebra.android.ui.picker.BaseDatePickerView
import com.vallenix.android.zebraenglish.R
import unnamed.ViewIdResources

class BirthDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDatePickerView(context, attrs, defStyleAttr) {

    override fun getYearWheelViewId(): Int = ViewIdResources.birth_year

    override fun getMonthWheelViewId(): Int = ViewIdResources.birth_month

    /**
     * Returns 0 instead of a resource id for the day wheel.
     */
    override fun getDayWheelViewId(): Int = 0

    override fun getDatePickerViewLayoutId(): Int {
        return R.layout.layout_birth_date_picker
    }
}
