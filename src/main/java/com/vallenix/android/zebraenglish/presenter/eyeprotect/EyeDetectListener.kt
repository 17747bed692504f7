package com.vallenix.android.zebraenglish.presenter.eyeprotect

/**
 * Told when the eye-protection reminder shows and when it goes away.
 */
interface EyeDetectListener {
    fun onDetectShow()

    fun onDetectDismiss()
}
