/*
 * Singleton entry point for download events. eventFlow lazily creates one shared
 * DefaultDownloadEventSource under stateHolder's lock. emitState routes each task state change to
 * the matching per-state flow in flowHolder.
 */
package unnamed

import com.zebra.android.downloader.core.DownloadTask
import com.zebra.android.downloader.state.DownloadState

/**
 * 单例对象，负责管理下载状态事件。
 */
object DownloadEventBus {
    @JvmField
    val instance: DownloadEventBus = this
    val stateHolder = DownloadStateHolder()
    val flowHolder = DownloadFlowHolder()

    /** The log of the download engine, as the app sets it (initZDownload). */
    val logger: DownloadLogger
        get() = stateHolder.logger

    /**
     * 返回共享实例，首次访问时在锁内创建（双重检查）。
     */
    val eventFlow: DownloadEventSource
        get() {
            // Double-checked locking. The unlocked check skips the lock once the instance exists.
            // The check inside the lock stops two threads that both saw null from creating two
            // sources.
            val holder = stateHolder
            if (holder.instance == null) {
                synchronized(holder.lock) {
                    if (holder.instance == null) {
                        holder.instance = DefaultDownloadEventSource()
                    }
                }
            }
            // Non-null here, because one of the two checks above has set it.
            return holder.instance!!
        }

    /**
     * 分发下载任务状态变化事件。
     */
    suspend fun emitState(task: DownloadTask, state: DownloadState) {
        with(flowHolder) {
            // Each of the five listed states has its own flow, so collectors subscribe per state;
            // any other state is dropped.
            when (state) {
                is DownloadState.Paused -> pausedFlow.emit(task)
                is DownloadState.Waiting -> waitingFlow.emit(task)
                is DownloadState.Failed -> failedFlow.emit(task)
                is DownloadState.Completed -> completedFlow.emit(task)
                is DownloadState.Downloading -> downloadingFlow.emit(task)
                else -> Unit
            }
        }
    }
}
