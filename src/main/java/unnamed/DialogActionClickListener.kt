package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog

/** A common dialog's negative button: the dialog is cancelled, which sends result 0. */
class DialogActionClickListener(private val dialog: BaseCommonDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
    }
}
