package unnamed

import android.app.Dialog
import android.view.View

/** A tap on a dialog's dim background cancels the dialog. */
class DialogDismissListener(private val dialog: Dialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
    }
}
