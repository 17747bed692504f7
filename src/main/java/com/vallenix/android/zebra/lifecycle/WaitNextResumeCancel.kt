/*
 * Removes the given NextResumeObserver from the lifecycle when invoked, ignoring the cause, which
 * may be null.
 */
package com.vallenix.android.zebra.lifecycle

import androidx.lifecycle.Lifecycle
import unnamed.NextResumeObserver

private class WaitNextResumeCancel(
    private val lifecycle: Lifecycle,
    private val observer: NextResumeObserver
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        lifecycle.removeObserver(observer)
    }
}
