/*
 * Runnable that, when run, calls resumeIfActive with Unit on the continuation it holds.
 */
package com.zebra.android.ai.oral.replay.activity

import kotlinx.coroutines.CancellableContinuation
import unnamed.resumeIfActive

class ResumeRunnable(private val continuation: CancellableContinuation<Unit>) : Runnable {
    override fun run() {
        continuation.resumeIfActive(Unit)
    }
}
