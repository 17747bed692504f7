/*
 * Wraps a cancellable continuation as a (String, Bundle) callback; each call hands the Bundle to
 * resumeIfActive and drops the key string.
 */
package com.vallenix.android.zebraenglish.dialog.util

import android.os.Bundle
import kotlinx.coroutines.CancellableContinuation
import unnamed.resumeIfActive

class ShowDialogAwaitListener4(
    val continuation: CancellableContinuation<Bundle?>,
) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        continuation.resumeIfActive(p2)
    }
}
