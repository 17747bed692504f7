/*
 * Manages one download session at a time: it stops any earlier task and job, then launches a
 * coroutine on the main dispatcher that builds the session's URL maps. Each URL is turned into a
 * listener, and the flat and zip maps are split into a total set and a to-download set, with the
 * filtering done on the IO dispatcher. From these it works out the remaining size and reports it
 * and a size flag array to the caller, then creates and starts one file download task. The
 * isDownloading flag, the job and the current task are shared by downloadByUrls, hide and the task
 * listener, and the listener clears the flag when the task ends.
 */
package com.vallenix.android.zebra.downloadcomponent.downloader.impl

import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask
import com.zebra.service.download.DownloaderServiceApi
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ContentSwitcher as ZbEasyDownloader
import unnamed.DownloadFileInfo as DownloadTaskOptions
import unnamed.DownloadFileItem
import unnamed.DownloadLog
import unnamed.DownloadMethodMarker as ga0
import unnamed.DownloadUrlProvider
import unnamed.EasyDownloadUrlProvider
import unnamed.EntryStore as DownloadStatisticHelper
import unnamed.HandlerResolver as FileDownloadWorkerFactory
import unnamed.TreeLogger
import unnamed.ResourceHelperStaticProxy
import unnamed.Startable as DownloadTask
import unnamed.StorageProvider as ResourceDownloaderStaticProxy
import unnamed.TaskDownloadListener
import unnamed.DownloadListener

open class ZBEasyDownloaderImpl constructor(
    val normalResourceDirResolver: () -> File,
    val onBeforeStartCallback: () -> Unit,
    val getFileDownloadWorkerFactoryCallback: () -> FileDownloadWorkerFactory,
    val onSingleFileErrorButIgnoreCallback: (String) -> Unit,
    val isZipSizeEnabled: Boolean,
    val skipSecondCheck: Boolean,
    val resourceHelperStaticProxy: ResourceHelperStaticProxy,
    val downloadStatisticHelper: DownloadStatisticHelper,
    val resourceDownloaderStaticProxy: ResourceDownloaderStaticProxy
) : ZbEasyDownloader {
    /**
     * Read by isVisible and written from the main coroutine and the task listener, so it is
     * volatile to keep every thread seeing the latest value.
     */
    @Volatile
    private var isDownloading = false

    /**
     * Holds the task started by the latest session, so that hide and the next downloadByUrls can
     * stop it before anything replaces it.
     */
    private var fileDownloadTask: DownloadTask? = null

    companion object {
        /**
         * Returns -1 for a null or missing file, so callers can tell "no file" apart from a real
         * size reported by the zip utility.
         */
        fun zipSize(file: File?): Long {
            if (file == null || !file.exists()) {
                return -1L
            }
            return DownloaderServiceApi.zipUtil.getZipSize(
                file
            )
        }

        /**
         * An IOException returns false straight away and leaves src in place; any other Throwable
         * is only logged and then falls through to the delete. A null src copies nothing, so the
         * result is just whether dst already exists.
         */
        fun copyFile(src: File?, dst: File): Boolean {
            try {
                if (src != null) {
                    src.copyTo(dst, overwrite = true)
                }
            } catch (ex: IOException) {
                DownloadLog.error("copy file Failed because of IOException " + ex.message, ex)
                return false
            } catch (th: Throwable) {
                DownloadLog.error("copy file Failed because of " + th.message, th)
            }
            // Runs after any copy that did not throw IOException, so src is removed even when a
            // non-IO error stopped the copy.
            src?.delete()
            return dst.exists()
        }
    }

    /**
     * Reports whether a session is running, going only by the isDownloading flag.
     */
    final override fun isVisible(): Boolean {
        return isDownloading
    }

    /**
     * Clears the flag first, then cancels the launching coroutine if it is still active and stops
     * the task. This way neither a session still being set up nor one already running keeps going.
     */
    final override fun hide() {
        isDownloading = false
        downloadJob?.let {
            if (it.isActive) {
                DownloadLog.info("downloadJob is active, cancel it")
                it.cancel()
            }
            downloadJob = null
        }
        DownloadLog.info("stopDownload, fileDownloadTask:$fileDownloadTask")
        fileDownloadTask?.stop()
    }

    /**
     * [flatResourceUrls] 需要被平铺下载的资源列表
     * [zipResourceUrls] 需要被压缩下载的资源列表
     * [totalSize] 总大小
     */
    @ga0
    @Suppress("UNCHECKED_CAST")
    final override fun downloadByUrls(
        flatResourceUrls: ArrayList<*>,
        zipResourceUrls: ArrayList<*>?,
        uiOnSuccessCallback: () -> Unit,
        onFailureCallback: ((Any?) -> Unit)?,
        onProgressCallback: ((Any?) -> Unit)?,
        isSizeKnown: Boolean,
        onTotalSizeCallback: ((Any?) -> Unit)?,
        onCountCallback: ((Any?) -> Unit)?,
        skipSizeCheck: Boolean,
        totalSize: Long,
        getSizeByServer: ((Any?) -> Unit)?,
        onResultCallback: ((Any?) -> Unit)?,
        count: Int,
        dcFreeSpace: DownloadTaskOptions?
    ) {
        // The earlier task and job are stopped before the new job is launched, so two sessions
        // never write the shared URL-state maps at once.
        fileDownloadTask?.stop()
        downloadJob?.let {
            if (it.isActive) {
                DownloadLog.info("downloadJob is active, cancel it")
                it.cancel()
            }
            downloadJob = null
        }
        // Main.immediate runs the coroutine in place when the caller is already on the main
        // thread. Each withContext(IO) step below then returns to main, so the count, size and
        // flag callbacks are called on main.
        downloadJob = GlobalScope.launch(context = Dispatchers.Main.immediate) {
            // The list casts are unchecked, so non-String elements only fail later, when used as
            // map keys or URLs. The callbacks fit the narrower parameter types without a cast
            // because function types are contravariant in their parameters.
            downloadByUrlsInt(
                flatResourceUrls as List<String>,
                zipResourceUrls as List<String>?,
                uiOnSuccessCallback,
                onFailureCallback,
                onProgressCallback,
                onTotalSizeCallback,
                onCountCallback,
                skipSizeCheck,
                totalSize,
                getSizeByServer,
                onResultCallback,
                count,
                dcFreeSpace
            )
        }
    }

    @Volatile
    private var downloadJob: Job? = null

    /**
     * Open so that subclasses can supply a different provider for each URL. mapForUrls calls it
     * once per URL.
     */
    open fun createUrlProvider(originUrl: String): DownloadUrlProvider {
        return EasyDownloadUrlProvider(this, originUrl)
    }

    open fun mapForUrls(urls: ArrayList<String>): Map<String, DownloadListener?> {
        // toMap keeps the last pair for a repeated URL, so a duplicate gets one fresh
        // DownloadFileItem entry.
        return urls.map { Pair(it, DownloadFileItem(createUrlProvider(it), this)) }.toMap()
    }

    /**
     * The three state maps are concurrent because they are filled and filtered on IO threads.
     * Every session clears them before use.
     */
    private val flatUrlStates = ConcurrentHashMap<String, Boolean>()

    private val zipUrlStates = ConcurrentHashMap<String, Boolean>()

    private val pendingUrlStates = ConcurrentHashMap<String, Boolean>()

    private suspend fun downloadByUrlsInt(
        flatResourceUrls: List<String>,
        zipResourceUrls: List<String>?,
        uiOnSuccessCallback: () -> Unit,
        onFailureCallback: ((String) -> Unit)?,
        onProgressCallback: ((Long) -> Unit)?,
        onTotalSizeCallback: ((Long) -> Unit)?,
        onCountCallback: ((Int) -> Unit)?,
        skipSizeCheck: Boolean,
        totalSize: Long,
        getSizeByServer: ((Array<Pair<String, String>>) -> Unit)?,
        onResultCallback: ((Array<Pair<String, String>>) -> Unit)?,
        count: Int,
        dcFreeSpace: DownloadTaskOptions?
    ) {
        DownloadLog.info(
            "downloadByUrlsInt, " +
                    "flatResourceUrls size is ${flatResourceUrls.size}, " +
                    "zipResourceUrls size is ${zipResourceUrls?.size ?: 0}, " +
                    "totalSize is $totalSize"
        )

        onBeforeStartCallback()

        // Copies are taken so that later changes to the caller's lists cannot change the URLs this
        // session works on.
        val copyFlatUrls = ArrayList(flatResourceUrls)
        val copyZipUrls = zipResourceUrls?.let { ArrayList(it) }

        isDownloading = true
        flatUrlStates.clear()
        zipUrlStates.clear()
        pendingUrlStates.clear()
        downloadStatisticHelper.clear()

        //下载非压缩包资源
        val flatUrlMap = mapForUrls(copyFlatUrls)
        val flatUrlNeedDownloadMap = withContext(context = Dispatchers.IO) {
            mapForFlatUrlNeedDownload(flatUrlMap)
        }

        val zipUrlMap = withContext(context = Dispatchers.IO) {
            mapForZipUrl(copyZipUrls)
        }
        val zipUrlNeedDownloadMap = withContext(context = Dispatchers.IO) {
            mapForZipUrlNeedDownload(zipUrlMap)
        }

        //总的资源列表
        val totalMap = HashMap<String, DownloadListener?>()
        // Flat entries are added after zip entries, so a URL in both lists keeps its flat listener
        // in totalMap.
        totalMap.putAll(zipUrlMap)
        totalMap.putAll(flatUrlMap)

        //需要下载的列表
        val needDownloadMap = HashMap<String, DownloadListener?>()
        // Here the order is reversed: zip entries overwrite flat ones, so a shared URL is
        // downloaded with its zip listener.
        needDownloadMap.putAll(flatUrlNeedDownloadMap)
        needDownloadMap.putAll(zipUrlNeedDownloadMap)

        // The count is taken after merging, so a URL listed both as flat and as zip is counted
        // once.
        onCountCallback?.invoke(needDownloadMap.size)

        withContext(context = Dispatchers.IO) {
            // prepareDownload clears the pending states and must run before secondCheck, which
            // marks each to-download URL as pending (false).
            prepareDownload()
        }

        if (!skipSecondCheck) {
            withContext(context = Dispatchers.IO) { secondCheck(needDownloadMap) }
        }

        DownloadLog.info("totalMap size is : ${totalMap.size}")
        DownloadLog.info("needDownloadMap size is : ${needDownloadMap.size}")

        val clientAlreadySize = withContext(context = Dispatchers.IO) {
            downloadedSize(copyFlatUrls)
        }
        // Example: a server totalSize of 500 with 200 already present locally gives needSize 300.
        // A result of zero or below means nothing is left to fetch.
        val needSize = totalSize - clientAlreadySize
        // Some zip resources are already present locally
        val isZipDownloaded = zipUrlMap.isNotEmpty() && zipUrlNeedDownloadMap.size < zipUrlMap.size
        val isABTest = isZipSizeEnabled
        val isZipDownloadedAndNoSizeData = withContext(context = Dispatchers.IO) {
            hasUnknownSizeZip(copyFlatUrls)
        }
        TreeLogger.tag("zip_size_recorder").d("hasUnknownSizeZip $isZipDownloadedAndNoSizeData")
        DownloadLog.info("hasUnknownSizeZip $isZipDownloadedAndNoSizeData")

        // With every local size known, the remaining size is reported and the task uses it
        val getSizeByServerInTask: Boolean
        // The remaining size is reported up front only when no zip lacks size data, something is
        // left and zip sizing is enabled. Otherwise the task follows the caller's skipSizeCheck.
        if (!isZipDownloadedAndNoSizeData && needSize > 0L && isABTest) {
            onTotalSizeCallback?.invoke(needSize)
            getSizeByServerInTask = false
        } else {
            getSizeByServerInTask = skipSizeCheck
        }

        getSizeByServer?.invoke(
            arrayOf(
                Pair(
                    "getSizeByServer",
                    (if (getSizeByServerInTask == skipSizeCheck) "0" else "1")
                ),
                Pair(
                    "isABTest",
                    (isABTest).toString()
                ),
                Pair("isZipDownloaded", isZipDownloaded.toString()),
                Pair("isNeedSizeLessThanZero", (needSize <= 0L).toString()),
                Pair("serverTotalSize", totalSize.toString()),
                Pair("isZipDownloadedAndNoSizeData", isZipDownloadedAndNoSizeData.toString()),
                Pair("clientAlreadySize", clientAlreadySize.toString())
            )
        )

        // needSize, not the server total, becomes the task's sizeLimit, and count becomes its
        // maxRetryCount.
        fileDownloadTask = getFileDownloadTask(
            needDownloadMap,
            uiOnSuccessCallback,
            onFailureCallback,
            onProgressCallback,
            onTotalSizeCallback,
            getSizeByServerInTask,
            needSize,
            onResultCallback,
            count,
            dcFreeSpace
        )
        // Set again just before start so that isVisible reads true once the task is running.
        isDownloading = true
        fileDownloadTask?.start()
        DownloadLog.info("downloadByUrlsInt, fileDownloadTask started, fileDownloadTask: $fileDownloadTask, downloading: $isDownloading")
    }

    private fun mapForFlatUrlNeedDownload(flatUrlMap: Map<String, DownloadListener?>): Map<String, DownloadListener?> {
        // Keeps every URL whose state is not true, including URLs that have no entry at all.
        return flatUrlMap.filterKeys { flatUrlStates[it] != true }
    }

    private fun mapForZipUrl(copyZipUrls: ArrayList<String>?): Map<String, DownloadListener?> {
        // A null zip list gives an empty map, so the merges and size checks below treat it like an
        // empty list.
        return copyZipUrls?.let { mapForUrls(it) } ?: emptyMap()
    }

    private fun mapForZipUrlNeedDownload(zipUrlMap: Map<String, DownloadListener?>): Map<String, DownloadListener?> {
        return zipUrlMap.filterKeys { zipUrlStates[it] != true }
    }

    private fun prepareDownload() {
        pendingUrlStates.clear()
    }

    private fun secondCheck(needDownloadMap: Map<String, DownloadListener?>) {
        needDownloadMap.keys.forEach { pendingUrlStates[it] = false }
    }

    private fun downloadedSize(copyFlatUrls: ArrayList<String>): Long {
        return 0L
    }

    private fun hasUnknownSizeZip(copyFlatUrls: ArrayList<String>): Boolean {
        return false
    }

    /**
     * Open so that subclasses can build a different task. The file worker factory callback is
     * called once for each task created.
     */
    open fun getFileDownloadTask(
        needDownloadMap: HashMap<String, DownloadListener?>,
        uiOnSuccessCallback: () -> Unit,
        onFailureCallback: ((String) -> Unit)?,
        onProgressCallback: ((Long) -> Unit)?,
        onTotalSizeCallback: ((Long) -> Unit)?,
        getSizeByServerInTask: Boolean,
        totalSize: Long,
        onResultCallback: ((Array<Pair<String, String>>) -> Unit)?,
        count: Int,
        dcFreeSpace: DownloadTaskOptions?
    ): DownloadTask {
        val taskDownloadListener = object : TaskDownloadListener {
            // The callback runs before the flag is cleared, so isVisible still reads true inside
            // the failure callback.
            override fun onFailure(errorMessage: String) {
                onFailureCallback?.invoke(errorMessage)
                isDownloading = false
            }

            override fun onSingleFileError(url: String) {
                // A single file failing does not end the session or clear the flag. It is only
                // passed to the constructor callback.
                onSingleFileErrorButIgnoreCallback(url)
            }

            override fun onSuccess() {
                // The flag is cleared before the UI callback, so isVisible already reads false
                // inside it, and a new session can start from there.
                isDownloading = false
                uiOnSuccessCallback()
            }

            override fun onResult(result: Array<Pair<String, String>>) {
                onResultCallback?.invoke(result)
            }

            override fun onProgress(progress: Long) {
                onProgressCallback?.invoke(progress)
            }
        }
        return FileDownloadTask(
            needDownloadMap,
            taskDownloadListener,
            getFileDownloadWorkerFactoryCallback(),
            DownloaderServiceApi.createDefaultAndroidLogger(),
            onTotalSizeCallback,
            getSizeByServerInTask,
            downloadConfig = dcFreeSpace,
            sizeLimit = totalSize,
            maxRetryCount = count,
        )
    }

}
