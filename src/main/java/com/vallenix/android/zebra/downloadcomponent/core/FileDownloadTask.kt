/*
 * Runs a batch of url downloads. The constructor drops urls that fail HttpUrlValidator.IsValidUrl,
 * queues the rest in pendingUrls and gives each one a TaggedCounter built with maxRetryCount.
 * start hands a DownloadRunnable to a single dispatch thread, and the task also owns a four-thread
 * pool and a HandlerThread for timer posts. Listeners, progress, sizes, failures and counts sit in
 * shared concurrent maps, queues and atomics that other code reaches through @JvmField. Which
 * threads hold a url is tracked in loadingThreads, only under this object's monitor, and once stop
 * runs, start dispatches nothing.
 */
package com.vallenix.android.zebra.downloadcomponent.core

import android.os.Handler
import android.os.HandlerThread
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import okhttp3.OkHttpClient
import unnamed.Clog
import unnamed.ClogLoggerWrapper
import unnamed.DownloadEntry
import unnamed.DownloadFileInfo
import unnamed.DownloadListener
import unnamed.BatchDownloadListener
import unnamed.DownloadRunnable
import unnamed.HandlerResolver
import unnamed.TreeLogger
import unnamed.NamedThreadFactory
import unnamed.PausableFilter
import unnamed.RetryPolicy
import unnamed.Startable
import unnamed.TaggedCounter
import unnamed.TaskStateTracker
import unnamed.TimerRunnable
import unnamed.HttpUrlValidator
import java.io.File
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
class FileDownloadTask(
    mapUrlToSingleFileDownloadListener: Map<String, DownloadListener?>,
    @JvmField val taskListener: BatchDownloadListener,
    @JvmField val fileDownloadWorkerFactory: HandlerResolver,
    @JvmField val logger: TreeLogger.LogTree = TreeLogger.DebugTree(),
    @JvmField val progressCallback: ((Long) -> Unit)? = null,
    @JvmField val enabled: Boolean = true,
    downloadUrlKeys: List<String> = ArrayList(mapUrlToSingleFileDownloadListener.keys),
    @JvmField val downloadConfig: DownloadFileInfo? = null,
    @JvmField val sizeLimit: Long = 0,
    @JvmField val maxRetryCount: Int = 0
) : Startable {

    /**
     * This is read once from the companion httpClient, so reassigning httpClient later only
     * affects tasks built afterwards.
     */
    private val okHttpClient = httpClient
    @JvmField
    val retryPolicy = RetryPolicy()

    @JvmField
    val urlMap = ConcurrentHashMap<String, DownloadListener?>()//下载任务监听器
    @JvmField
    val progressMap = ConcurrentHashMap<String, Long>()
    @JvmField
    val sizeMap = ConcurrentHashMap<String, Long>()
    @JvmField
    val failedEntries = ConcurrentLinkedQueue<DownloadEntry>()
    @JvmField
    var errorCount = 0
    private val urlToTimestamp = ConcurrentHashMap<String, Long>()
    private val pendingTasks = ConcurrentLinkedQueue<TaggedCounter>()
    /**
     * Maps a url to the tags of threads holding it. The sets are plain HashSets, so they are
     * touched only while holding this task's monitor.
     */
    private val loadingThreads = ConcurrentHashMap<String, MutableSet<String>>()//正在下载
    private val taskByUrl = ConcurrentHashMap<String, TaggedCounter>()
    @JvmField
    val pendingUrls = ConcurrentLinkedQueue<String>()//分发队列
    @JvmField
    val threadCount = 4
    /**
     * Core and maximum size are both threadCount. Because the LinkedBlockingQueue is unbounded,
     * extra work waits in the queue and the pool never grows past 4 threads.
     */
    @JvmField
    val executor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            threadCount,
            threadCount,
            5,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("ZBDownloadTask")//并发池子
        )

    /**
     * Work runs on one thread, so DownloadRunnable instances submitted by start run one after
     * another.
     */
    private val dispatchExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory("ZBDownloadDispatch"))
    @JvmField
    val runningTaskUrls = ConcurrentHashMap<PausableFilter, String>()
    @JvmField
    val startedCount = AtomicInteger(0)
    @JvmField
    val finishedCount = AtomicInteger(0)
    @JvmField
    val failedCount = AtomicInteger(0)
    @JvmField
    val handlerThread = HandlerThread("timer-handler-thread")
    @JvmField
    var handler: Handler? = null
    @JvmField
    var progressCounter: AtomicInteger? = null
    @JvmField
    val progressRunnable: TimerRunnable = TimerRunnable(this)//定时器
    /**
     * 将线程记录到正在下载的队列
     */
    @Synchronized
    fun putInLoadingQueue(url: String, threadTag: String) {
        // getOrElse does not insert, so the next line stores the set. @Synchronized keeps two
        // threads from each creating a separate set for one url.
        val threads = loadingThreads.getOrElse(url) { HashSet() }
        loadingThreads[url] = threads
        threads.add(threadTag)
        logDebug("thread $threadTag  putInLoadingQueue : $url")
    }
    @Volatile
    @JvmField
    var lastProgressTime = -1L
    @JvmField
    var retryAttempts = AtomicInteger(0)
    private val stateTracker = TaskStateTracker(this)
    private val urlValidator = HttpUrlValidator.IsValidUrl

    init {
        // some filtration for invalid urls
        val filtered: MutableMap<String, DownloadListener?> = LinkedHashMap()
        // Listener entries whose key fails validation are dropped. urlMap and the download list
        // are filtered separately, so downloadUrlKeys need not match the map's keys.
        for (entry in mapUrlToSingleFileDownloadListener.entries) {
            if (urlValidator.invoke(entry.key)) {
                filtered[entry.key] = entry.value
            }
        }
        urlMap.putAll(filtered)

        val allUrls: MutableList<String> = ArrayList()
        for (url in downloadUrlKeys) {
            if (urlValidator.invoke(url)) {
                allUrls.add(url)
            }
        }
        // If any url was rejected, the whole unfiltered list is logged comma-separated with a
        // trailing comma, for example "a,b,".
        if (allUrls.size != downloadUrlKeys.size) {
            val sb = StringBuilder()

            for (url in downloadUrlKeys) {
                sb.append(url)
                sb.append(",")
            }

            logger.tag("allUrlsWhenUrlInvalid").d(sb.toString())
        }

        // 进入下载队列
        pendingUrls.addAll(allUrls)
        // A url listed twice is queued twice in both queues, while taskByUrl keeps only the second
        // counter.
        for (url in allUrls) {
            val counter = TaggedCounter(url, maxRetryCount)
            pendingTasks.add(counter)
            taskByUrl[url] = counter
        }
        // Lets even the four core threads exit after 5 idle seconds, so an idle task holds no
        // threads.
        executor.allowCoreThreadTimeOut(true)
    }

    fun logDebug(message: String) {
        logger.tag("zebra_file_downloader").d(message)
    }

    private fun logError(message: String) {
        logger.e(message)
    }

    /** Where the url is downloaded to before its listener moves it on. */
    fun cacheFile(url: String): File =
        com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader.getCacheFile(url)!!

    /**
     * Once stop has run, this returns without submitting anything. Any exception, such as
     * RejectedExecutionException after dispatchExecutor was shut down, is logged instead of
     * thrown.
     */
    override fun start() {
        try {
            if (stopped) {
                return
            }
            dispatchExecutor.execute(DownloadRunnable(this, 0))
        } catch (e: Throwable) {
            logError(e.stackTraceToString())
        }
    }

    /**
     * The field is volatile, so a stop on one thread is seen by start on another.
     */
    @Volatile
    @JvmField
    var stopped = false
    private var lastCount = 0
    private var lastPercent = 0f

    override fun stop() {
        stopped = true
        // Destructuring takes each entry's key. Removing from a ConcurrentHashMap while iterating
        // it does not throw.
        for ((job) in runningTaskUrls.entries) {
            job.pause() //中断下载任务
            runningTaskUrls.remove(job)//移除
        }
        // The safe call lets stop run before handler is set, and it drops timer posts that are
        // still waiting.
        handler?.removeCallbacks(progressRunnable)
        // quitSafely lets messages that are already due finish, but it discards delayed ones
        // before the looper ends.
        handlerThread.quitSafely()
        // shutdown refuses new submissions without interrupting a DownloadRunnable that is already
        // running.
        dispatchExecutor.shutdown()
        for (key in urlMap.entries) {
            urlMap.remove(key.key)//移除监听器
        }
    }

    companion object {
        /**
         * This client is shared by every task created afterwards, and it starts as
         * GlobalOkHttpManager.defaultClient.
         */
        @JvmField
        var httpClient: OkHttpClient = GlobalOkHttpManager.defaultClient

        /**
         * The wrapper is built on the first read of statistics.value, not when the class loads.
         */
        @JvmField
        val statistics: Lazy<Clog> = lazy {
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
            // Locks the same monitor as putInLoadingQueue, so the HashSet is never read
            // mid-update.
            synchronized(task) {
                // For example, after put(u,"A"), put(u,"B") and remove(u,"A") the size is 1, so
                // the result is true. An emptied set stays in the map but gives false.
                val result = (task.loadingThreads[url]?.size ?: 0) > 0
                task.logDebug("isInLoadingQueue :$result   url:$url")
                return result
            }
        }

        @JvmStatic
        fun removeFromLoadingQueue(task: FileDownloadTask, url: String, threadTag: String) {
            synchronized(task) {
                // Removing an unknown url or tag does nothing, and the set stays in the map even
                // once it is empty.
                task.loadingThreads[url]?.remove(threadTag)
                task.logDebug("thread $threadTag  removeFromLoadingQueue : $url")
            }
        }
    }
}
