package com.zebra.android.downloader.core

import com.zebra.android.downloader.state.DownloadState
import kotlinx.coroutines.CoroutineScope

/** Several ZDownloads that start together and end when the last has ended. */
class MultiDownloadTask(private val scope: CoroutineScope, val tasks: List<DownloadTask>) {

    fun getScope(): CoroutineScope = scope

    fun start() = tasks.forEach { it.start() }

    fun stop() = tasks.forEach { it.stop() }

    /** Completed when every task completed, Failed when one failed, else the first other state. */
    fun getState(): DownloadState {
        val states = tasks.map { it.getState() }
        return states.firstOrNull { it is DownloadState.Failed }
            ?: states.firstOrNull { it !is DownloadState.Completed }
            ?: DownloadState.Completed()
    }

    /** Waits until every task has ended and gives the combined state. */
    suspend fun await(): DownloadState {
        tasks.forEach { it.await() }
        return getState()
    }
}
