package unnamed

import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask

/** Tells how far a batch download is: the urls started, finished and failed. */
class TaskStateTracker(private val task: FileDownloadTask) {
    override fun toString(): String =
        "started=${task.startedCount.get()} finished=${task.finishedCount.get()} failed=${task.failedCount.get()}"
}
