/*
 * Pauses eye-protection detection when given true and resumes it when given false; does nothing
 * while eyeProtectPresenter is null.
 */
package com.vallenix.android.zebraenglish.fragment

// 暂停或恢复护眼检测
internal class TvEyeProtectDetectCallback(private val fragment: VideoPlayFragment) : Function1<Boolean, Unit> {

    override fun invoke(status: Boolean) {
        if (status) {
            fragment.eyeProtectPresenter?.pauseDetect()
        } else {
            fragment.eyeProtectPresenter?.resumeDetect()
        }
    }

}
