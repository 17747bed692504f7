/*
 * Shows a bottom-anchored dialog for picking a birth year and month, and passes the result out as
 * a yyyyMM01 integer. innerCreateDialog inflates the binding and builds the dialog.
 * afterViewsInflate then sizes the window, adjusts styling for tablets, attaches the button
 * listeners and positions the wheels from the lazily read birthday. confirm forwards the wheel
 * selection to onDateSelected.
 */
package com.vallenix.android.zebraenglish.profile

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.vallenix.android.zebraenglish.account.biz.databinding.DialogBirthPickBinding
import com.zebra.android.common.util.DeviceUtils
import java.util.Calendar
import unnamed.BaseDialogFragment2
import unnamed.CancelActionClickListener
import unnamed.PraiseCancelClickListener
import unnamed.IntDateUtils
import unnamed.DimensionUtils
import unnamed.PraiseOkClickListener
import unnamed.DrawableResources
import unnamed.ScreenMetrics
import unnamed.StyleResources

class BirthPickDialog : BaseDialogFragment2() {

    lateinit var binding: DialogBirthPickBinding

    /**
     * Receives the confirmed date; the default does nothing, so the caller must assign it before
     * showing the dialog for the pick to go anywhere.
     */
    var onDateSelected: (Int) -> Unit = {}

    // Birthday encoded as yyyyMMdd
    private val birthday: Int by lazy {
        // Bundle.getInt gives 0 for a missing key, so 0 is treated as unset and the default is
        // used, as it is when there are no arguments at all.
        arguments?.getInt("arg_birthday")?.takeIf { it != 0 } ?: IntDateUtils.defaultBirthday()
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        // binding is lateinit and is read in afterViewsInflate and confirm, so reading it before
        // this assignment throws.
        binding = DialogBirthPickBinding.inflate(layoutInflater, null, false)
        val dialog = Dialog(
            requireActivity(),
            StyleResources.LoginDialog_Theme_Dialog
        )
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // On tablets the dialog is half the screen width, centred and raised 20dp from the
            // bottom; on phones only the gravity changes and the window keeps its own width.
            if (DeviceUtils.isTablet()) {
                params.width = ScreenMetrics.SCREEN_WIDTH / 2
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                params.y = DimensionUtils.dpToPx(20)
            } else {
                params.gravity = Gravity.BOTTOM
            }
            window.attributes = params
        }

        if (DeviceUtils.isTablet()) {
            binding.root.setBackgroundResource(DrawableResources.country_code_hd_bg)
            binding.cancel.setPadding(
                DimensionUtils.dpToPx(32f),
                binding.cancel.paddingTop,
                binding.cancel.paddingRight,
                binding.cancel.paddingBottom
            )
            binding.done.setPadding(
                binding.done.paddingLeft,
                binding.done.paddingTop,
                DimensionUtils.dpToPx(32f),
                binding.done.paddingBottom
            )
        }


        binding.birthPicker.yearWv.setRefractRatio(1f)
        binding.birthPicker.monthWv.setRefractRatio(1f)
        binding.cancel.setOnClickListener(CancelActionClickListener(this, 0))
        binding.done.setOnClickListener(PraiseOkClickListener(this, 1))
        binding.clearBirth.setOnClickListener(PraiseCancelClickListener(this, 1))

        val columnWheelYear = binding.birthPicker.yearWv
        // Years run from 1970 to the current year; the same bounds are also set through minYear
        // and maxYear below.
        columnWheelYear.setYearRange(1970, Calendar.getInstance()[Calendar.YEAR])
        columnWheelYear.minYear = 1970
        columnWheelYear.maxYear = Calendar.getInstance()[Calendar.YEAR]
        // For birthday 19990412, 19990412 / 10000 gives year 1999, and (19990412 % 10000) / 100 =
        // 412 / 100 gives month 4; the day part is dropped.
        columnWheelYear.selectedYear =birthday/10000
        binding.birthPicker.monthWv.selectedMonth = (birthday%10000)/100
    }

    /** Done hands the picked year and month (yyyyMM01) back to whoever opened the picker. */
    override fun confirm() {
        onDateSelected(IntDateUtils.buildDate(binding.birthPicker.yearWv.selectedYear, binding.birthPicker.monthWv.selectedMonth, 1))
        super.confirm()
    }
}
