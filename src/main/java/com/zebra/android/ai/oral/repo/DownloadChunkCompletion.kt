/*
 * A no-op callback: invoking it takes no arguments and does nothing.
 */
package com.zebra.android.ai.oral.repo

internal object DownloadChunkCompletion : () -> Unit {
    override fun invoke() = Unit
}
