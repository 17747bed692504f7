package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter

/**
 * Lets a tap on a player view through only while the eye-protect check is not on screen; the
 * action gets the view and the presenter.
 */
object EyeProtectGuard {
    fun guard(view: View, presenter: IEyeProtectPresenter?, action: (View, IEyeProtectPresenter?) -> Unit) {
        if (presenter?.isDetectShow == true) return
        action(view, presenter)
    }
}
