/*
 * Downloads splash videos into an external cache folder and keeps a persisted mute setting for
 * their playback. Each file is named from the MD5 of its URL. preload skips URLs that are already
 * downloading or already on disk and records the URL in a shared set. It then streams the response
 * into a temp file under "downloading", copies that into the cache folder and deletes the temp
 * file. The URL leaves the set when the download flow completes. isResourceReady and
 * getLocalFile(String) only look at the final copy.
 */
package com.vallenix.android.zebraenglish.splash.strategy

import com.vallenix.android.zebraenglish.errorreport.ErrorLevel
import com.vallenix.android.zebraenglish.errorreport.ErrorType
import com.vallenix.android.zebraenglish.errorreport.Scene
import com.vallenix.android.zebraenglish.splash.api.SplashApi
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.error.report.ErrorReportServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.io.File
import okhttp3.ResponseBody
import java.io.FileOutputStream
import unnamed.ApiResponse
import unnamed.BizLogger
import unnamed.CacheStore
import unnamed.DirectoryUtils
import unnamed.LogTag
import unnamed.Md5Util
import unnamed.SplashStrategy

@Suppress("UNCHECKED_CAST")
object VideoStrategy : SplashStrategy {
    override val bizTag: LogTag
        get() = BizTag.Splash

    /**
     * Both folders are created when the object is first accessed, before any download runs.
     */
    private val splashCacheDir = File(StorageUtil.externalCacheDir.value, "splashCache").apply {
        StorageUtil.ensureDirectory(this)
    }

    /**
     * Partial writes go here, so the path that isResourceReady checks only receives data after the
     * stream has been fully read.
     */
    private val downloadingDir = File(splashCacheDir, "downloading").apply {
        StorageUtil.ensureDirectory(this)
    }

    /**
     * Holds URLs with a download in flight; it is only touched inside synchronized blocks, because
     * preload and the IO completion handler can run on different threads.
     */
    private val downloadingSet = linkedSetOf<String>()

    /**
     * Starts from the "isMute" flag in the "splash_db" store, defaulting to false.
     */
    private val muteFlow = MutableStateFlow(CacheStore.of("splash_db", null)
            .getBoolean("isMute", false))

    /**
     * 启动页是否为静音模式
     */
    val mute: StateFlow<Boolean> = muteFlow.asStateFlow()

    /**
     * Collects the initial value and every later change and writes each one back to the store. A
     * StateFlow skips values equal to the current one, so setting the same value again does not
     * write again.
     */
    init {
        muteFlow.onEach {
            CacheStore.of("splash_db", null).putBoolean("isMute", it)
        }.launchIn(GlobalScope)
    }

    /** Turns the sound of video splashes on or off. */
    fun setMute(mute: Boolean) {
        muteFlow.value = mute
    }

    /** The downloaded video of the URL, or null if it is not ready. */
    fun getLocalFile(mediaUrl: String): File? =
        getLocalFile(splashCacheDir, mediaUrl)?.takeIf { it.isFile }

    /**
     * The name depends only on the URL, so a temp file and its final copy share a name in
     * different folders. Any failure is logged, reported and turned into null.
     */
    private fun getLocalFile(dir: File, url: String): File? {
        return runCatching { File(dir, "splash_${Md5Util.md5(url)}") }.onFailure {
            BizLogger.of(this).error(it, "getLocalFile filed, dir:${dir.absolutePath} url:$url")
            reportError(it, "getLocalFileError")
        }.getOrNull()
    }

    /**
     * A throwable without a message is reported with an empty string.
     */
    private fun reportError(throwable: Throwable, type: String) {
        val message = throwable.message ?: ""
        ErrorReportServiceApi.errorReporter.reportError(Scene.SplashDataError,
                ErrorType.InvalidServerData,
                ErrorLevel.LEVEL_3,
                "type" to type, "errorMessage" to message)
    }

    override fun isResourceReady(splash: Splash): Boolean {
        // A splash without a media URL is never ready.
        val url = splash.mediaUrl ?: return false
        val localFile = getLocalFile(splashCacheDir, url)
        return localFile != null && localFile.exists() && localFile.isFile
    }

    override fun preload(splash: Splash) {
        val url = splash.mediaUrl ?: return
        // Cheap in-memory check first, so a URL being downloaded does not hit the disk.
        if (synchronized(downloadingSet) { downloadingSet.contains(url) }) {
            BizLogger.of(this).info("splash id: ${splash.id}, url $url is downloading")
            return
        }

        if (isResourceReady(splash)) {
            BizLogger.of(this).info("splash id: ${splash.id}, url $url is resource ready")
            return
        }

        BizLogger.of(this).info("add url $url to downloadingSet")
        // add returns false when another caller registered the URL after the check above, so at
        // most one download runs per URL.
        if (!synchronized(downloadingSet) { downloadingSet.add(url) }) return

        SplashApi.instance.service.download(url)
                .onEach { response ->
                    if (response is ApiResponse.Success<*>) {
                        // The success body is cast to ResponseBody with no check.
                        val body = response.body as ResponseBody
                        val tempFile = runCatching {
                            // If a stale temp file already exists, createNewFile leaves it in
                            // place and the stream below overwrites it.
                            getLocalFile(downloadingDir, url)?.apply {
                                createNewFile()
                            }
                        }.onFailure {
                            BizLogger.of(VideoStrategy).error(it, "create file failed")
                            reportError(it, "createTempFileError")
                        }.getOrNull()
                        tempFile?.let { file ->
                            BizLogger.of(VideoStrategy).info("create temp file success")
                            // The final copy is made only after the whole body has been written to
                            // the temp file. A failure in either step is logged and reported as
                            // "downloadError".
                            val result = runCatching {
                                FileOutputStream(file).use { fos ->
                                    body.byteStream().copyTo(fos, 4096)
                                }
                                BizLogger.of(VideoStrategy).info("download $url to downloadDir success")
                                getLocalFile(splashCacheDir, url)?.also { splashFile ->
                                    DirectoryUtils.copyFile(file, splashFile)
                                }
                            }
                            result.onSuccess {
                                BizLogger.of(VideoStrategy).info("download $url success")
                            }.onFailure {
                                BizLogger.of(VideoStrategy).error(it, "download $url failed")
                                reportError(it, "downloadError")
                            }
                            // The temp file is removed whether the copy succeeded or failed.
                            runCatching {
                                file.delete()
                            }.onFailure {
                                BizLogger.of(VideoStrategy).error(it, "delete temp file: ${file.absolutePath} failed")
                            }
                        }
                    }
                }
                .onCompletion {
                    // onCompletion runs on normal end, error and cancellation, so a failed
                    // download can be retried by a later preload.
                    synchronized(downloadingSet) { downloadingSet.remove(url) }
                    BizLogger.of(VideoStrategy).info("remove url $url from downloadingSet")
                }
                .launchIn(GlobalScope + Dispatchers.IO)
    }
}
