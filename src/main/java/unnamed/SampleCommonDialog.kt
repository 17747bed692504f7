package unnamed

/**
 * The dialog demo screen's common dialog (ShowDialogActivity): the common alert dialog, reading its
 * arguments as CommonAlertDialog does.
 */
class SampleCommonDialog : CommonAlertDialog()
