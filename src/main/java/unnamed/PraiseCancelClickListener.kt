package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog

/** The "cancel" taps of several dialogs, told apart by target and type: the dialog is cancelled or closes. */
class PraiseCancelClickListener @JvmOverloads constructor(
    private val target: Any,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            // A common dialog's cancel sends result 0 as it closes.
            is BaseCommonDialog -> target.cancel()
            is DialogFragment -> target.dismiss()
        }
    }
}
