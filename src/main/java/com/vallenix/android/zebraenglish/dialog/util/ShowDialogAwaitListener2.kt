/*
 * Adapts a cancellable coroutine continuation to a fragment result callback, passing the result
 * Bundle to resumeIfActive and ignoring the request key.
 */
package com.vallenix.android.zebraenglish.dialog.util

import android.os.Bundle
import kotlinx.coroutines.CancellableContinuation
import unnamed.resumeIfActive

class ShowDialogAwaitListener2(
    val continuation: CancellableContinuation<Bundle?>,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        continuation.resumeIfActive(result)
    }
}
