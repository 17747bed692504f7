package unnamed

import com.vallenix.android.zebraenglish.download.AltUrlManager

/** Sends a task to the alternate CDN while its own CDN is failing (see AltUrlManager). */
class TaskSuspendExecutor : SuspendExecutor {
    override fun execute(task: DownloadRequest): Any? {
        val (switched, url) = AltUrlManager.resolveAltUrl(task.url)
        if (switched) {
            DownloadEventBus.eventFlow.log("cdn switched: ${task.url} -> $url", null)
            task.url = url
        }
        return null
    }
}
