package com.vallenix.android.zebraenglish.mqtt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.home.databinding.DialogMqttLogoutBinding
import unnamed.ThemeRes
import unnamed.ViewClickBinder

/**
 * The home dialog queue's notice that the server logged this account out (an MQTT logout message,
 * see LogoutMqttMessageProcessor); OK closes it, and the queue's dismiss callback clears the flag.
 */
class MqttLogoutDialog : BaseHomeDialogFragment() {

    lateinit var binding: DialogMqttLogoutBinding

    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        ViewClickBinder.onClick(binding.btnOk) { dismiss() }
    }

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMqttLogoutBinding.inflate(LayoutInflater.from(context))
        return Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog).also {
            it.setContentView(binding.root)
        }
    }
}
