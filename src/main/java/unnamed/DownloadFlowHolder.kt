/*
 * Publishes download tasks by state through five hot shared flows. The engine side emits into the
 * mutable flows, and collectors subscribe through the read-only onTask views. No flow replays, so
 * a collector sees only the tasks emitted after it subscribed.
 */
package unnamed

import com.zebra.android.downloader.core.DownloadTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The tasks that reach each state, as flows the app collects (see initZDownload). */
class DownloadFlowHolder {
    val pausedFlow = MutableSharedFlow<DownloadTask>(extraBufferCapacity = BUFFER)
    val waitingFlow = MutableSharedFlow<DownloadTask>(extraBufferCapacity = BUFFER)
    val failedFlow = MutableSharedFlow<DownloadTask>(extraBufferCapacity = BUFFER)
    val completedFlow = MutableSharedFlow<DownloadTask>(extraBufferCapacity = BUFFER)
    val downloadingFlow = MutableSharedFlow<DownloadTask>(extraBufferCapacity = BUFFER)

    val onTaskWaiting: SharedFlow<DownloadTask> get() = waitingFlow
    val onTaskStarted: SharedFlow<DownloadTask> get() = downloadingFlow
    val onTaskSucceed: SharedFlow<DownloadTask> get() = completedFlow
    val onTaskFailed: SharedFlow<DownloadTask> get() = failedFlow
    val onTaskPaused: SharedFlow<DownloadTask> get() = pausedFlow

    private companion object {
        /**
         * This is the extra buffer of each flow. Past 64 unconsumed tasks, emit suspends and
         * tryEmit returns false.
         */
        const val BUFFER = 64
    }
}
