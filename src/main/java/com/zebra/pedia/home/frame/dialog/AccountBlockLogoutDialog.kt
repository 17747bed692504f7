/*
 * Shows a dialog with one button, which starts login and then closes the dialog. An exposure event
 * is tracked once the views are ready, and a click event is tracked on each press.
 * innerCreateDialog sets the lateinit binding, and afterViewsInflate reads it, so that order must
 * hold.
 */
package com.zebra.pedia.home.frame.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.home.databinding.DialogAccountBlockLogoutBinding
import com.zebra.biz.account.BizAccountServiceApi
import unnamed.ThemeRes
import unnamed.ViewClickBinder
import unnamed.trackUrlWithDefaultTime

class AccountBlockLogoutDialog : BaseHomeDialogFragment() {

    lateinit var binding: DialogAccountBlockLogoutBinding

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        ViewClickBinder.onClick(binding.btnOk) {
            val accountService = BizAccountServiceApi.authLoginHelper
            accountService.startLogin(binding.btnOk.context, channel = -1)
            // Dismissal comes right after login is started, and the click is tracked only after
            // that.
            dismiss()

            trackUrlWithDefaultTime(
                "/click/AbnormalAccountPopup/service",
                "scene_type" to "2",
                "quit_type" to "2"
            )
        }

        trackUrlWithDefaultTime(
            "/expose/AbnormalAccountPopup/enter",
            "scene_type" to "2",
            "quit_type" to "2"
        )
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated before the Dialog is built, so the binding already exists when the Dialog takes
        // its root view.
        binding = DialogAccountBlockLogoutBinding.inflate(LayoutInflater.from(context))
        return Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog).also {
            it.setContentView(binding.root)
        }
    }

}
