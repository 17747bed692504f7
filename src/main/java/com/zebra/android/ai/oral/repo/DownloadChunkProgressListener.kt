/*
 * A shared no-op listener that ignores the Float and Long values passed to it.
 */
package com.zebra.android.ai.oral.repo

internal object DownloadChunkProgressListener : (Float, Long) -> Unit {
    override fun invoke(progress: Float, bytes: Long) = Unit
}
