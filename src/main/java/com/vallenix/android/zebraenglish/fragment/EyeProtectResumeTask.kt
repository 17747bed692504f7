/*
 * Resumes eye-protection detection only while the fragment's activity exists and is not destroyed;
 * otherwise nothing happens.
 */
package com.vallenix.android.zebraenglish.fragment

internal class EyeProtectResumeTask(
    private val fragment: VideoPlayFragment
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null && !activity.isDestroyed) {
            fragment.eyeProtectPresenter?.resumeDetect()
        }
    }
}
