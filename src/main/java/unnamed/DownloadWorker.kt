/*
 * Runs as one of several threads that share a batch task's pendingUrls queue: each thread polls
 * urls until the queue is empty or the task is stopped, then counts down the shared latch. For
 * each url it builds a worker from the task's factory and registers it in runningTaskUrls and the
 * loading queue while the worker fetches into the task's cache file. The worker is unregistered
 * once the fetch returns. The batch's counters for started, finished, failed and retried urls are
 * updated along the way.
 */
package unnamed

import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask
import com.zebra.service.download.component.resourcedownloader.ErrorType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch

/**
 * One of a batch's worker threads: takes the batch's urls one by one and downloads each with a
 * worker of the batch's factory, trying a failed url again as the retry policy allows. Each url
 * ends in [successQueue] or [failQueue]; [urlCache] keeps the tries each url took.
 */
class DownloadWorker(
    private val task: FileDownloadTask,
    private val latch: CountDownLatch,
    private val failQueue: ConcurrentLinkedQueue<String>,
    private val urlCache: ConcurrentHashMap<String, Int>,
    private val successQueue: ConcurrentLinkedQueue<String>,
) : Runnable {

    /**
     * The latch is counted down in finally, so a thread waiting on it is released even when a
     * download throws.
     */
    override fun run() {
        try {
            while (!task.stopped) {
                val url = task.pendingUrls.poll() ?: break
                download(url)
            }
        } finally {
            latch.countDown()
        }
    }

    /**
     * Counts the url as started once, however many tries follow, and reuses one progress listener
     * for all of its tries.
     */
    private fun download(url: String) {
        task.startedCount.incrementAndGet()
        val listener = ProgressListener(task.urlMap[url])
        val threadTag = Thread.currentThread().name
        var attempt = 0
        while (true) {
            // A factory failure ends the url at once with no retry; it goes to failedEntries, not
            // failQueue.
            val worker = try {
                task.fileDownloadWorkerFactory.create(url)
            } catch (e: Throwable) {
                task.failedEntries.add(DownloadEntry(url))
                task.failedCount.incrementAndGet()
                return
            }
            task.runningTaskUrls[worker] = url
            task.putInLoadingQueue(url, threadTag)
            val ok = worker.accept(FilterTarget(task.cacheFile(url), listener, FileDownloadTask.httpClient))
            FileDownloadTask.removeFromLoadingQueue(task, url, threadTag)
            task.runningTaskUrls.remove(worker)
            // urlCache gets the zero-based try that succeeded, so a url that succeeds on its
            // second try stores 1.
            if (ok) {
                urlCache[url] = attempt
                successQueue.add(url)
                task.finishedCount.incrementAndGet()
                return
            }
            // A stop request, or the retry policy declining for this attempt and the task's
            // maxRetryCount, ends the url as failed. Otherwise the loop builds a fresh worker for
            // the next try.
            if (task.stopped || !task.retryPolicy.shouldRetry(attempt, task.maxRetryCount)) {
                failQueue.add(url)
                task.failedCount.incrementAndGet()
                return
            }
            attempt++
            task.retryAttempts.incrementAndGet()
        }
    }

    /** Keeps the batch's count of each url's bytes while handing the events on. */
    private inner class ProgressListener(private val listener: DownloadListener?) : DownloadListener {
        override fun onStart(url: String?) {
            listener?.onStart(url)
        }

        override fun onProgress(url: String?, currentLength: Long, totalLength: Long, averageSpeed: Long) {
            // The progress map holds the latest byte count per url; a null url is only passed on.
            if (url != null) task.progressMap[url] = currentLength
            listener?.onProgress(url, currentLength, totalLength, averageSpeed)
        }

        override fun onComplete(url: String?, length: Long, respHeaders: Map<String, List<String>>) {
            // On completion the map gets the full length that the download reports.
            if (url != null) task.progressMap[url] = length
            listener?.onComplete(url, length, respHeaders)
        }

        override fun onFailed(url: String?, errorType: ErrorType, errorInfo: DownloadErrorInfo) {
            listener?.onFailed(url, errorType, errorInfo)
        }

        override fun onCancel(url: String?) {
            listener?.onCancel(url)
        }
    }
}
