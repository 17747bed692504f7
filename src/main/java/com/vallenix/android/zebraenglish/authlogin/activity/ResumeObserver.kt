/*
 * Turns a lifecycle resume into the answer for a suspended Boolean wait: after optionally skipping
 * one resume, the next onResume detaches the observer and resumes the continuation with
 * isLoggedIn().
 */
package com.vallenix.android.zebraenglish.authlogin.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class ResumeObserver(
    private val skipFirstResume: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>,
    private val resultProvider: IAuthLoginHelper
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // The flag is a shared Ref, so clearing it is visible to its other holders.
        if (skipFirstResume.element) {
            skipFirstResume.element = false
            return
        }
        owner.lifecycle.removeObserver(this)
        // Skips a continuation that was already cancelled or resumed.
        if (continuation.isActive) {
            continuation.resume(resultProvider.isLoggedIn())
        }
    }
}
