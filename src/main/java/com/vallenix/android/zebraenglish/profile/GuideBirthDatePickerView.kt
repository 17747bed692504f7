/*
 * Gives the base picker that allows an empty selection a guide-screen layout and the year and
 * month wheel ids; no day wheel id is overridden here.
 */
package com.vallenix.android.zebraenglish.profile

import android.content.Context
import android.util.AttributeSet
import com.zebra.android.ui.picker.BaseDatePickerWithEmptyView
import com.vallenix.android.zebraenglish.R
import unnamed.ViewIdResources

class GuideBirthDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDatePickerWithEmptyView(context, attrs, defStyleAttr) {

    override fun getYearWheelViewId(): Int = ViewIdResources.birth_year

    override fun getMonthWheelViewId(): Int = ViewIdResources.birth_month

    override fun getDatePickerViewLayoutId(): Int {
        return R.layout.layout_guide_birth_date_picker
    }
}
