package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog
import com.vallenix.android.zebraenglish.profile.BirthPickDialog
import com.vallenix.android.zebraenglish.profile.BirthPickDialogV2

/** The "cancel" taps of several dialogs, told apart by target and type: the dialog is cancelled or closes. */
class PraiseCancelClickListener @JvmOverloads constructor(
    private val target: Any,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            // A common dialog's cancel sends result 0 as it closes.
            is BaseCommonDialog -> target.cancel()
            // The birthday pickers' "clear" hands back 0 (no birthday) as they close.
            is BirthPickDialog -> { target.onDateSelected(0); target.dismiss() }
            is BirthPickDialogV2 -> { target.onDateSelected(0); target.dismiss() }
            is DialogFragment -> target.dismiss()
        }
    }
}
