package com.vallenix.android.zebra.downloadcomponent.core

import android.os.Handler
import android.os.HandlerThread
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import okhttp3.OkHttpClient
import unnamed.Clog
import unnamed.ClogLoggerWrapper
import unnamed.DefaultLogger
import unnamed.DownloadListener3
import unnamed.DownloadRunnable
import unnamed.HandlerResolver
import unnamed.Logger3
import unnamed.NamedThreadFactory
import unnamed.PausableFilter
import unnamed.RetryPolicy
import unnamed.Startable
import unnamed.TaggedCounter
import unnamed.TaskStateTracker
import unnamed.TimerRunnable
import unnamed.TrackingSink
import unnamed.UrlValidator2
import unnamed.stackTraceToText
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Downloads a batch of urls on a fixed pool of worker threads.
 */
internal class FileDownloadTask(
    mapUrlToSingleFileDownloadListener: Map<String, TrackingSink>,
    private val taskDownloadListener: DownloadListener3,
    private val fileDownloadWorkerFactory: HandlerResolver,
    private val logger: Logger3 = DefaultLogger(2),
    private val progressCallback: ((Long) -> Unit)? = null,
    private val enabled: Boolean = true,
    downloadUrlKeys: List<String> = ArrayList(mapUrlToSingleFileDownloadListener.keys),
    private val sizeLimit: Long = 0,
    private val maxRetryCount: Int = 0
) : Startable {

    private val okHttpClient = httpClient
    private val retryPolicy = RetryPolicy()

    private val listeners = ConcurrentHashMap<String, TrackingSink>()//下载任务监听器
    private val urlToProgress = ConcurrentHashMap<String, Long>()
    private val urlToTimestamp = ConcurrentHashMap<String, Long>()
    private val pendingTasks = ConcurrentLinkedQueue<TaggedCounter>()
    private val loadingThreads = ConcurrentHashMap<String, MutableSet<String>>()//正在下载
    private val taskByUrl = ConcurrentHashMap<String, TaggedCounter>()
    private val pendingUrls = ConcurrentLinkedQueue<String>()//分发队列
    private val threadCount = 4
    /**
     * Core and max size are both 4 and the queue is unbounded, so at most 4 downloads run at once
     * and extra work waits in the queue.
     */
    private val downloadExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            threadCount,
            threadCount,
            5,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("ZBDownloadTask")//并发池子
        )

    private val dispatchExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory("ZBDownloadDispatch"))
    private val runningTaskUrls = ConcurrentHashMap<PausableFilter, String>()
    private val startedCount = AtomicInteger(0)
    private val finishedCount = AtomicInteger(0)
    private val failedCount = AtomicInteger(0)
    private val timerThread = HandlerThread("timer-handler-thread")
    private var timerHandler: Handler? = null
    private var pendingCounter: AtomicInteger? = null
    private val timerRunnable: TimerRunnable = TimerRunnable(this)//定时器
    /**
     * 将线程记录到正在下载的队列
     */
    @Synchronized
    private fun putInLoadingQueue(url: String, threadTag: String) {
        // getOrElse does not insert, so the set is stored explicitly; @Synchronized shares the
        // task monitor with the companion helpers, keeping get-and-put atomic.
        val threads = loadingThreads.getOrElse(url) { HashSet() }
        loadingThreads[url] = threads
        threads.add(threadTag)
        logDebug("thread $threadTag  putInLoadingQueue : $url")
    }
    @Volatile
    private var lastProgressTime = -1L
    private var retryAttempts = AtomicInteger(0)
    private val stateTracker = TaskStateTracker(this)
    private val urlValidator = UrlValidator2.IsValidUrl

    init {
        // some filtration for invalid urls
        val filtered: MutableMap<String, TrackingSink> = LinkedHashMap()
        // Entries whose url fails the validator are dropped from the listeners; LinkedHashMap
        // keeps their order.
        for (entry in mapUrlToSingleFileDownloadListener.entries) {
            if (urlValidator.invoke(entry.key)) {
                filtered[entry.key] = entry.value
            }
        }
        listeners.putAll(filtered)

        val allUrls: MutableList<String> = ArrayList()
        for (url in downloadUrlKeys) {
            if (urlValidator.invoke(url)) {
                allUrls.add(url)
            }
        }
        // The full original list is logged only when at least one url was filtered out.
        if (allUrls.size != downloadUrlKeys.size) {
            val sb = StringBuilder()

            for (url in downloadUrlKeys) {
                sb.append(url)
                sb.append(",")
            }

            logger.d("allUrlsWhenUrlInvalid", sb.toString())
        }

        // 进入下载队列
        pendingUrls.addAll(allUrls)
        // Each valid url gets its own counter capped at maxRetryCount; a repeated url is queued
        // twice, but taskByUrl keeps only the last counter.
        for (url in allUrls) {
            val counter = TaggedCounter(url, maxRetryCount)
            pendingTasks.add(counter)
            taskByUrl[url] = counter
        }
        // Idle workers, core ones included, exit after 5 seconds, so a finished task leaves no
        // threads behind.
        downloadExecutor.allowCoreThreadTimeOut(true)
    }

    private fun logDebug(message: String) {
        logger.d("zebra_file_downloader", message)
    }

    private fun logError(message: String) {
        logger.a(message)
    }

    override fun start() {
        try {
            // A start after stop does nothing.
            if (stopped) {
                return
            }
            // Dispatch runs on the single dispatch thread; a rejection or any other throwable is
            // only logged.
            dispatchExecutor.execute(DownloadRunnable(this, 0))
        } catch (e: Throwable) {
            logError(e.stackTraceToText())
        }
    }

    @Volatile
    private var stopped = false
    private var lastCount = 0
    private var lastPercent = 0f

    override fun stop() {
        stopped = true
        // Removing entries while iterating a ConcurrentHashMap is allowed because its iterator is
        // weakly consistent.
        for ((job) in runningTaskUrls.entries) {
            job.pause() //中断下载任务
            runningTaskUrls.remove(job)//移除
        }
        // The pending timer callback is removed before the thread quits; quitSafely still runs
        // messages that are already due.
        timerHandler?.removeCallbacks(timerRunnable)
        timerThread.quitSafely()
        for (key in listeners.entries) {
            listeners.remove(key.key)//移除监听器
        }
    }

    companion object {
        @JvmField
        var httpClient: OkHttpClient = GlobalOkHttpManager.getDefaultClient()

        @JvmField
        val clog: Lazy<Clog> = lazy {
            ClogLoggerWrapper(
                "zebra_file_downloader",
                "zebra_file_downloader",
                ClogCategory.CONAN
            )
        }

        /**
         * true means the resource is in the loading queue (started downloading).
         */
        @JvmStatic
        fun isInLoadingQueue(task: FileDownloadTask, url: String): Boolean {
            synchronized(task) {
                // A url whose set became empty counts as not loading, because removal leaves the
                // empty set in the map.
                val result = (task.loadingThreads[url]?.size ?: 0) > 0
                task.logDebug("isInLoadingQueue :$result   url:$url")
                return result
            }
        }

        @JvmStatic
        fun removeFromLoadingQueue(task: FileDownloadTask, url: String, threadTag: String) {
            synchronized(task) {
                task.loadingThreads[url]?.remove(threadTag)
                task.logDebug("thread $threadTag  removeFromLoadingQueue : $url")
            }
        }
    }
}
