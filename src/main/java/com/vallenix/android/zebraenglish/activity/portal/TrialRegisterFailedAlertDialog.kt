package com.vallenix.android.zebraenglish.activity.portal

import unnamed.ActivityStack
import unnamed.AlertDialogFragment
import unnamed.NetworkDiagnoser

class TrialRegisterFailedAlertDialog : AlertDialogFragment() {

    /**
     * Cancelling runs a network diagnosis from the current top activity instead of just closing.
     */
    private val onCancelListener: (() -> Unit)? = {
        NetworkDiagnoser.diagnose(
            ActivityStack.getInstance().currentActivity,
            arrayListOf("netcheck.example")
        )
    }

    /**
     * The cancel button: the base's cancel runs onCancel, so the diagnosis listener also runs for the button.
     */
    override fun cancel() {
        super.cancel()
    }

    override fun getTitle() = "网络错误，请重试"
    override fun cancelable(): Boolean = false
    /**
     * The base cancel handling runs first, then the diagnosis.
     */
    override fun onCancel() {
        super.onCancel()
        onCancelListener?.invoke()
    }

    override fun getCancelText() = "诊断网络"
    override fun getOkText() = "重试"
}
