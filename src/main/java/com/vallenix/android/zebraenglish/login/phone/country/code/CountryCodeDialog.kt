/*
 * Shows a cancelable bottom dialog that lists the country regions passed in the fragment
 * arguments, and reports the tapped row's code through onSelect. innerCreateDialog inflates the
 * binding and builds the dialog. afterViewsInflate then sizes the window and the list and wires up
 * the adapter, so the binding must exist before that call. Tapping a row or the close button
 * dismisses the dialog.
 */
package com.vallenix.android.zebraenglish.login.phone.country.code

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.android.zebraenglish.account.biz.R
import com.vallenix.android.zebraenglish.account.biz.databinding.DialogCountryCodeBinding
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.launch
import unnamed.BaseDialogFragment2
import unnamed.CountryCodeAdapter
import unnamed.ScreenMetrics
import unnamed.SizeUtils

class CountryCodeDialog : BaseDialogFragment2() {
    /**
     * Set in innerCreateDialog. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: DialogCountryCodeBinding
    /**
     * Read once from the "countryRegions" argument list. Missing arguments or a missing key give
     * an empty list, which on phones makes the list zero height.
     */
    private val countryRegions by lazy {
        arguments?.getParcelableArrayList<CountryRegionVo>("countryRegions") ?: emptyList()
    }
    private val countryCodeAdapter by lazy {
        CountryCodeAdapter(countryRegions)
    }

    /**
     * Receives the chosen region's code. The default does nothing, so callers set it before a row
     * can be tapped.
     */
    var onSelect: (Int) -> Unit = {}

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.let { window ->
            val lp = window.attributes
            // On pads the dialog takes half the screen width and floats above the bottom edge
            if (DeviceUtils.isPad()) {
                lp.width = ScreenMetrics.SCREEN_WIDTH / 2
                lp.gravity = Gravity.CENTER or Gravity.BOTTOM
                lp.y = SizeUtils.dp2px(20)
            } else {
                lp.gravity = Gravity.BOTTOM
            }
            window.attributes = lp
        }
        // On phones the list is sized to 46dp per row, matching CountryCodeItem, and capped at
        // 492dp. For example, 5 regions give 230dp, while 20 regions would give 920dp, so the list
        // is cut to 492dp and scrolls.
        if (!DeviceUtils.isPad()) {
            val height = countryRegions.size * SizeUtils.dp2px(46)
            binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
                this.height = kotlin.math.min(SizeUtils.dp2px(492), height)
            }
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Runs in the lifecycle scope of the tapped view's tree owner, so if no owner is found the
        // tap does nothing. onSelect gets the code before dismiss is called.
        countryCodeAdapter.onClick = { v, data, position ->
            v.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                onSelect(data.code)
                dismiss()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = countryCodeAdapter
            countryCodeAdapter.notifyDataSetChanged()
        }
    }

    override fun innerCreateDialog(bundle: Bundle?): Dialog {
        binding = DialogCountryCodeBinding.inflate(layoutInflater, null, false)
        // Builds the dialog on the activity with the login dialog theme, and the inflated root
        // becomes its whole content view.
        val dialog = Dialog(requireActivity(), R.style.LoginDialog_Theme_Dialog)
        dialog.setContentView(binding.root)
        return dialog
    }
}
