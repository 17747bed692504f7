/*
 * A variant of the birth picker that covers a recent window of years. It builds and styles the
 * dialog the same way as BirthPickDialog and limits the picker to the twelve years before the
 * current one plus the current year. It positions the wheels from an optional yyyyMMdd birthday,
 * or resets them when none is set. confirm sends the chosen year and month to onDateSelected as
 * yyyyMM01.
 */
package com.vallenix.android.zebraenglish.profile

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.vallenix.android.zebraenglish.account.biz.databinding.DialogBirthPickV2Binding
import com.zebra.android.common.util.DeviceUtils
import java.util.Calendar
import unnamed.BaseDialogFragment2
import unnamed.CancelActionClickListener
import unnamed.IntDateUtils
import unnamed.DimensionUtils
import unnamed.DrawableResources
import unnamed.PraiseCancelClickListener
import unnamed.PraiseOkClickListener
import unnamed.ScreenMetrics
import unnamed.StyleResources
import unnamed.ViewSizeUpdater

class BirthPickDialogV2 : BaseDialogFragment2() {

    lateinit var binding: DialogBirthPickV2Binding

    var onDateSelected: (Int) -> Unit = {}

    var onCancelAction = {}

    // Birthday encoded as yyyyMMdd
    private val birthday: Int by lazy {
        // Unlike BirthPickDialog, this keeps the 0 that Bundle.getInt returns for a missing
        // arg_birthday key. The default is used only when there are no arguments, and the birthday
        // > 0 check below handles the 0.
        arguments?.getInt("arg_birthday") ?: IntDateUtils.defaultBirthday()
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogBirthPickV2Binding.inflate(layoutInflater, null, false)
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
            ViewSizeUpdater.updateSize(0, binding.clearBirth)
        }


        binding.birthPicker.yearWv.setRefractRatio(1f)
        binding.birthPicker.monthWv.setRefractRatio(1f)
        binding.cancel.setOnClickListener(CancelActionClickListener(this, 1))
        binding.done.setOnClickListener(PraiseOkClickListener(this, 1))
        binding.clearBirth.setOnClickListener(PraiseCancelClickListener(this, 1))

        // c first serves as the upper bound; apply then rewrites that same Calendar to January 1
        // of minYear for the lower bound.
        val c = Calendar.getInstance()
        // The lowest year is twelve below the current one, so the wheel spans thirteen years
        // counting the current year.
        val minYear = c[Calendar.YEAR] - 12
        binding.birthPicker.maxDate = c
        binding.birthPicker.minDate = c.apply {
            set(Calendar.YEAR, minYear)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // A fresh Calendar is read for the upper year because c holds minYear after the apply
        // block.
        binding.birthPicker.yearWv.setYearRange(minYear, Calendar.getInstance()[Calendar.YEAR])
        // A birthday of 0, whether from an absent key or a stored value, fails this test and takes
        // the reset branch. Otherwise the year and month are split out as in BirthPickDialog.
        if (birthday > 0) {
            binding.birthPicker.yearWv.selectedYear = birthday / 10000
            binding.birthPicker.monthWv.selectedMonth = (birthday % 10000) / 100
        } else {
            binding.birthPicker.yearWv.setSelectedYear(0, false)
            binding.birthPicker.monthWv.setToDefault(false, 0)
        }
    }

    /** Done hands the picked year and month (yyyyMM01) back to whoever opened the picker. */
    override fun confirm() {
        onDateSelected(IntDateUtils.buildDate(binding.birthPicker.yearWv.selectedYear, binding.birthPicker.monthWv.selectedMonth, 1))
        super.confirm()
    }
}
