package unnamed

import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask

/**
 * Reports a batch download's progress every [INTERVAL_MILLIS] on the task's timer thread: the
 * bytes of all urls so far, of the total the size probes found.
 */
class TimerRunnable(private val task: FileDownloadTask) : Runnable {
    override fun run() {
        if (task.stopped) return
        val downloaded = task.progressMap.values.sum()
        task.taskListener.onProgress(downloaded, task.lastProgressTime)
        task.handler?.postDelayed(this, INTERVAL_MILLIS)
    }

    private companion object {
        const val INTERVAL_MILLIS = 500L
    }
}
