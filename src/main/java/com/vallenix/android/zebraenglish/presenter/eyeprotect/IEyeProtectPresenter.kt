package com.vallenix.android.zebraenglish.presenter.eyeprotect

/**
 * Watches how close the child sits to the screen while video plays, and shows a reminder in its
 * container when too close.
 */
interface IEyeProtectPresenter {
    /**
     * Whether the reminder is on screen.
     */
    val isDetectShow: Boolean

    fun startDetect()

    fun pauseDetect()

    fun resumeDetect()

    /**
     * Takes the reminder away, as if the child stepped back.
     */
    fun dismissDetect()

    /**
     * Lets recognition report a close face, or stops it from doing so.
     */
    fun openRecognized(open: Boolean)
}
