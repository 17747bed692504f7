package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The "OK" taps of several screens, told apart by target and type: a dialog's OK confirms or closes it. The
 * hidden title of the login page (type 4) takes taps without an action of its own.
 */
class PraiseOkClickListener @JvmOverloads constructor(
    private val target: Any,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            // A common dialog's OK confirms it (BaseCommonDialog sends result 1 with it).
            is BaseDialogFragment2 -> target.confirm()
            is DialogFragment -> target.dismiss()
            else -> Unit
        }
    }
}
