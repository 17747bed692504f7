package unnamed

import com.vallenix.android.zebraenglish.dialog.ProgressDialog

/** The progress dialog shown while an SMS code is being requested. */
class RequestVerifyCodeDialog : ProgressDialog()
