package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.profile.BirthPickDialogV2

/** The "cancel" taps of the birthday pickers, told apart by target and type: the picker closes unchanged. */
class CancelActionClickListener @JvmOverloads constructor(
    private val target: Any,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (target is BirthPickDialogV2) target.onCancelAction()
        (target as? DialogFragment)?.dismiss()
    }
}
