package unnamed

/**
 * The dialog demo screen's common dialog (ShowDialogActivity): the title and button texts that its
 * arguments give under DialogArgs' keys, cancelable as their "cancelable" says; its result goes out
 * as every common dialog's does.
 */
class SampleCommonDialog : AlertDialogFragment() {
    override fun cancelable(): Boolean = arguments?.getBoolean("cancelable", true) ?: true

    override fun getTitle(): String? = arguments?.getString("title")

    override fun getOkText(): String? = arguments?.getString("ok_text") ?: super.getOkText()

    override fun getCancelText(): String? = arguments?.getString("cancel_text") ?: super.getCancelText()
}
