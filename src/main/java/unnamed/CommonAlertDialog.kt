package unnamed

import android.view.Gravity

/**
 * The common alert dialog (showAlertDialog's, and the dialog demo screen's): the title, message,
 * gravity, button texts and colours that its arguments give under DialogArgs' keys, cancelable as
 * their "cancelable" says; its result goes out as every common dialog's does.
 */
open class CommonAlertDialog : AlertDialogFragment() {
    override fun cancelable(): Boolean = arguments?.getBoolean("cancelable", true) ?: true

    override fun getTitle(): String? = arguments?.getString("title")

    override fun getMessage(): String? = arguments?.getString("message")

    override fun getGravity(): Int = arguments?.getInt("gravity", Gravity.CENTER) ?: Gravity.CENTER

    override fun getOkText(): String? = arguments?.getString("ok_text") ?: super.getOkText()

    override fun getCancelText(): String? = arguments?.getString("cancel_text") ?: super.getCancelText()

    override fun getPositiveButtonTextColorRes(): Int = getColorOrDefault(super.getPositiveButtonTextColorRes(), "ok_color")

    override fun getNegativeButtonTextColorRes(): Int = getColorOrDefault(super.getNegativeButtonTextColorRes(), "cancel_color")
}
