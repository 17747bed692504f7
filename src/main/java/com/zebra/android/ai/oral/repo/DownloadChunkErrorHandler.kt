/*
 * A shared no-op handler that accepts any Throwable, including null, and ignores it.
 */
package com.zebra.android.ai.oral.repo

internal object DownloadChunkErrorHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) = Unit
}
