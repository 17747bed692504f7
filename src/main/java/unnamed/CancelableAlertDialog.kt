/*
 * Gives the base alert a fixed title and takes the message and both button texts from the fragment
 * arguments, using the ExtraKey names. Missing button texts fall back to the base class values.
 */
package unnamed

import com.zebra.curry.resources.LangUtils

/**
 *  desc: 通用可设置按钮的Alert提示框
 */
class CancelableAlertDialog : AlertDialogFragment() {
    /**
     * Always true, so cancel() always goes through the base cancel path and the dismiss() branch
     * is not reached.
     */
    val cancelable = true

    override fun cancel() {
        if (cancelable) {
            super.cancel()
        } else {
            dismiss()
        }
    }

    override fun getMessage(): String? = arguments?.getString(ExtraKey.MESSAGE)

    override fun getTitle(): String = LangUtils.getString(R.string.zebra_common_warm_tips)

    /**
     * A missing argument, or null arguments, falls back to the base cancel text.
     */
    override fun getCancelText(): String? {
        return arguments?.getString(ExtraKey.CANCEL_TEXT) ?: super.getCancelText()
    }

    override fun getOkText(): String? {
        return arguments?.getString(ExtraKey.OK_TEXT) ?: super.getOkText()
    }

    object ExtraKey {
        const val MESSAGE = "message"
        const val CANCEL_TEXT = "cancel_text"
        const val OK_TEXT = "ok_text"
    }
}
