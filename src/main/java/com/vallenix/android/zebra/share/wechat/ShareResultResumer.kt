/*
 * Bridges a callback-style ShareResult into a suspended coroutine by resuming the waiting
 * continuation with the delivered result.
 */
package com.vallenix.android.zebra.share.wechat

import kotlinx.coroutines.CancellableContinuation
import unnamed.ShareResult
import kotlin.coroutines.resume

internal class ShareResultResumer(private val continuation: CancellableContinuation<ShareResult>) :
    (ShareResult) -> Unit {
    override fun invoke(it: ShareResult) {
        // Skips the resume when the continuation is no longer active, for example after it was
        // cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(it)
        }
    }
}
