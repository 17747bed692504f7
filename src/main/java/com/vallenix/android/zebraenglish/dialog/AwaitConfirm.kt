/*
 * Resumes a suspended Boolean continuation with true when this no-argument callback is invoked, if
 * it is still active.
 */
package com.vallenix.android.zebraenglish.dialog

import kotlinx.coroutines.CancellableContinuation
import unnamed.resumeIfActive

internal class AwaitConfirm(private val cont: CancellableContinuation<Boolean>) :
    () -> Unit {
    override fun invoke() {
        cont.resumeIfActive(true)
    }
}
