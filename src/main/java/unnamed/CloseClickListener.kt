package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The close buttons of several screens: a dialog closes, a page ends its activity. */
class CloseClickListener(private val target: Any, private val arg: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            is DialogFragment -> target.dismiss()
            is Fragment -> target.activity?.finish()
            is Activity -> target.finish()
        }
    }
}
