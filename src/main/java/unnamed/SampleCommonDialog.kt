package unnamed

/**
 * The dialog demo screen's common dialog (ShowDialogActivity): the title and button texts that its
 * arguments give under DialogArgs' keys; its result goes out as every common dialog's does.
 */
class SampleCommonDialog : AlertDialogFragment() {
    override fun getTitle(): String? = arguments?.getString("title")

    override fun getOkText(): String? = arguments?.getString("ok_text") ?: super.getOkText()

    override fun getCancelText(): String? = arguments?.getString("cancel_text") ?: super.getCancelText()
}
