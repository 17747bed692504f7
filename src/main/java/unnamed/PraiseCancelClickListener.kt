package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/** The "cancel" taps of several dialogs, told apart by target and type: the dialog closes. */
class PraiseCancelClickListener @JvmOverloads constructor(
    private val target: Any,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as? DialogFragment)?.dismiss()
    }
}
