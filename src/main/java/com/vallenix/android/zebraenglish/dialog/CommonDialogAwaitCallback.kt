/*
 * Passes each dialog result code it receives, such as 1 for confirm and 0 for cancel, to the
 * waiting continuation through resumeIfActive.
 */
package com.vallenix.android.zebraenglish.dialog

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import unnamed.resumeIfActive

class CommonDialogAwaitCallback(
    private val continuation: CancellableContinuation<Int>
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(
        result: Int
    ) {
        continuation.resumeIfActive(result)
    }

}
