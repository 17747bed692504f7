package com.vallenix.android.zebraenglish.mqtt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.home.databinding.DialogMqttLogoutBinding
import com.zebra.android.logout.AccountKickOutDialogArgs
import unnamed.ThemeRes
import unnamed.ViewClickBinder

/**
 * The home dialog queue's notice that the server logged this account out (an MQTT logout message,
 * see LogoutMqttMessageProcessor), with the title, text and button that the message sent where it sent
 * them; OK closes it, and the queue's dismiss callback clears the flag.
 */
class MqttLogoutDialog : BaseHomeDialogFragment() {

    lateinit var binding: DialogMqttLogoutBinding

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        arguments?.getParcelable<AccountKickOutDialogArgs>(AccountKickOutDialogArgs.ARG_ACCOUNT_KICK_OUT)?.let { args ->
            args.title?.let { binding.ytkfdialogTitle.text = it }
            args.desc?.let { binding.ytkfdialogDesc.text = it }
            args.buttonText?.let { binding.btnOk.text = it }
        }
        ViewClickBinder.onClick(binding.btnOk) { dismiss() }
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMqttLogoutBinding.inflate(LayoutInflater.from(context))
        return Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog).also {
            it.setContentView(binding.root)
        }
    }
}
