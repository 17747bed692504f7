package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter

/**
 * Click helpers for the video controls.
 */
object ViewClickExt {
    /**
     * Runs the action on click, unless the eye-protection reminder is on screen.
     */
    @JvmStatic
    fun setOnSuspendClickListener(view: View, presenter: IEyeProtectPresenter?, action: () -> Unit) {
        view.setOnClickListener {
            if (presenter?.isDetectShow != true) action()
        }
    }
}
