package com.vallenix.android.zebraenglish.presenter.eyeprotect

/**
 * A screen playing video, which eye protection asks whether it plays.
 */
interface EyeProtectVideoStateCallback {
    fun isVideoPlaying(): Boolean
}
