package com.zebra.service.eye.protect

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.presenter.eyeprotect.EyeDetectListener
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter

/**
 * Eye protection for video screens. Recognising a face needs the camera and the face engine,
 * which are not here: the presenter runs its states and shows or takes away the reminder when
 * told, but recognition itself reports nothing.
 */
object EyeProtectServiceApi {
    fun createEyeProtectPresenter(
        enabled: Boolean,
        container: ViewGroup?,
        owner: LifecycleOwner,
        listener: EyeDetectListener?,
    ): IEyeProtectPresenter = Presenter(enabled, container, listener)

    private class Presenter(
        private val enabled: Boolean,
        private val container: ViewGroup?,
        private val listener: EyeDetectListener?,
    ) : IEyeProtectPresenter {
        private var detecting = false
        private var recognizing = true

        override var isDetectShow: Boolean = false
            private set

        override fun startDetect() {
            detecting = enabled
        }

        override fun pauseDetect() {
            detecting = false
        }

        override fun resumeDetect() {
            detecting = enabled
        }

        override fun dismissDetect() {
            if (!isDetectShow) return
            isDetectShow = false
            container?.visibility = View.GONE
            listener?.onDetectDismiss()
        }

        override fun openRecognized(open: Boolean) {
            recognizing = open
        }
    }
}
