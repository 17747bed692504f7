package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter

/**
 * Guards a player button's taps with the eye-protect check: a tap runs the action, with the view
 * and the presenter, only while the check is not on screen.
 */
object EyeProtectGuard {
    fun guard(view: View, presenter: IEyeProtectPresenter?, action: (View, IEyeProtectPresenter?) -> Unit) {
        view.setOnClickListener {
            if (presenter?.isDetectShow != true) action(it, presenter)
        }
    }
}
