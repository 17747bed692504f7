/*
 * Receives FrogService's binder: each connection stores a FrogRemoteService built from it in the
 * shared FrogInner, and a disconnect clears it.
 */
package com.bramenia.android.frog

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Binds a secondary process's Frog to FrogService; Frog's start waits until the first connection.
 */
internal class FrogServiceConnection(
    private val inner: FrogInner,
    private val continuation: CancellableContinuation<Unit>
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        inner.remoteService = IFrogService.Stub.asInterface(binder)?.let { FrogRemoteService(it) }
        // Resuming twice throws, so reconnects after the first, or a cancelled start, resume
        // nothing.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        inner.remoteService = null
    }
}
