/*
 * Provider contract through which callers reach the download component. It exposes Boolean flags,
 * shared helpers and an OkHttp client, and it has factory methods that build download tasks,
 * workers, helpers and unzip logic. Results from one member are meant to feed another. For
 * example, a HandlerResolver from createFileDownloadWorkerFactory goes into
 * createIFileDownloadTask, and a StorageProvider from createResourceDownloaderStaticProxy goes
 * into the helper and unzip factories.
 */
package com.zebra.service.download

import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.AudioDownloadCallback
import unnamed.DownloadFileInfo
import unnamed.DownloadHelper
import unnamed.BatchDownloadListener
import unnamed.EntryStore
import unnamed.FileComparator
import unnamed.FileDownloadTaskSpeedLogic
import unnamed.FileRenameAndUnzipLogic
import unnamed.FlatResourceMapGetter
import unnamed.HandlerResolver
import unnamed.TreeLogger.LogTree
import unnamed.DownloadHelper as MomentVideoDownloadHelper
import unnamed.DownloadHelper as NoSingleDownloadHelper
import unnamed.PausableFilter
import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader
import unnamed.ResourceHelperStaticProxy
import unnamed.StorageProvider
import unnamed.Startable
import unnamed.ContentSwitcher
import unnamed.DownloadListener as TrackingSink
import unnamed.ThreadCountUtils
import unnamed.ZBEasyDownloaderFactory
import unnamed.DownloadAbility as ZDownloadAbility
import unnamed.ZipExtractor

/**
 * 下载Service外层抽象
 */
interface DownloaderService : IProvider {

    //是否开启ZDownload
    val zDownloadOn: Boolean

    //下载helper
    val downloadHelper: DownloadHelper

    // 视频下载helper
    val momentVideoDownloadHelper: MomentVideoDownloadHelper

    /**
     * Read-only here; the only entry on this interface that takes a client in is initOkHttpClient.
     */
    val DEFAULT_OK_HTTP_CLIENT: OkHttpClient

    fun initOkHttpClient(okHttpClient: OkHttpClient)

    fun createGzipInterceptor(): Interceptor
    fun createFileDownloadWorkerFactory(): HandlerResolver

    /**
     * The three overloads add a logger, and then a total-length callback, a fetch-size flag, a key
     * list and an optional DownloadFileInfo; values in the String-keyed listener map may be null.
     */
    fun createIFileDownloadTask(mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>, taskDownloadListener: BatchDownloadListener, fileDownloadWorkerFactory: HandlerResolver): Startable

    fun createIFileDownloadTask(mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>, taskDownloadListener: BatchDownloadListener, fileDownloadWorkerFactory: HandlerResolver, logger: LogTree): Startable

    fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver,
        logger: LogTree,
        getTotalLength: ((Long) -> Unit)?,
        enableFetchSize: Boolean,
        downloadUrlKeys: List<String>,
        downloadConfig: DownloadFileInfo?
    ): Startable

    fun createFileDownloadWorkerWithCdnAwareFactory(): HandlerResolver

    fun createResumableFileDownloadWorker(url: String): PausableFilter

    /**
     * MomentVideoDownloadHelper and NoSingleDownloadHelper are import aliases of the same
     * DownloadHelper type, so they and downloadHelper all share one type.
     */
    fun createNoSingleDownloadHelper(): NoSingleDownloadHelper

    /**
     * Unlike the no-argument overload, here the caller supplies the StorageProvider, a lambda
     * returning the HandlerResolver, and a (Float, String) callback.
     */
    fun createNoSingleDownloadHelper(
        resourceDownloaderStaticProxy: StorageProvider,
        getFileDownloadWorkerFactoryCallback: (() -> HandlerResolver),
        onGotDownloadSpeedCallback: ((Float, String) -> Unit)
    ): NoSingleDownloadHelper

    fun createFileDownloadTaskSpeedLogic(): FileDownloadTaskSpeedLogic

    val zipUtil: ZipExtractor

    fun createFileRenameAndUnzipLogic(resourceDownloaderStaticProxy: StorageProvider): FileRenameAndUnzipLogic

    fun createZipSizeRecorder(): FileComparator

    /**
     * Both overloads return a map of the same String-to-nullable-listener shape; this one also
     * takes a File, and the other takes only the map.
     */
    fun performFileFilter(mapForFlatUrl: Map<String, TrackingSink?>, resourceDirResolver: File): Map<String, TrackingSink?>

    fun performFileFilter(mapForFlatUrl: Map<String, TrackingSink?>): Map<String, TrackingSink?>

    val isResumeDownloadOn: Boolean

    val zDownloadAbility: ZDownloadAbility

    val threadCountUtils: ThreadCountUtils

    /**
     * The largest factory: the directory, the worker factory and the pre-start work come in as
     * lambdas, resumable mode and server total size come in as flags, and the flat resource map
     * getter may be null.
     */
    fun createZBEasyDownloaderImpl(
        normalResourceDirResolver: (() -> File),
        onBeforeStartCallback: (() -> Unit),
        getFileDownloadWorkerFactoryCallback: (() -> HandlerResolver),
        onSingleFileErrorButIgnoreCallback: ((String) -> Unit),
        isUserServerTotalSize: Boolean,
        isResumeDownloadOn: Boolean,
        resourceHelperStaticProxy: ResourceHelperStaticProxy,
        downloadStatisticHelper: EntryStore,
        resourceDownloaderStaticProxy: StorageProvider,
        flatResourceMapGetter: FlatResourceMapGetter?
    ): ContentSwitcher

    fun createResourceDownloaderStaticProxy(): StorageProvider

    fun createZBEasyDownloaderFactory(): ZBEasyDownloaderFactory

    fun createResourceDownloader(): ResourceDownloader

    /**
     * Three logging overloads: a message only, a message with a Throwable, and a tag and message
     * with a logToSls flag.
     */
    fun downloadLogger(msg: String)
    fun downloadLogger(msg: String, t: Throwable)
    fun downloadLogger(tag: String, msg: String, logToSls: Boolean)
    fun checkSpaceByResourceDownloader(): Boolean
    /**
     * Resource-downloader helpers: a space check, the download directory, and a lookup that takes
     * a nullable url and may return null.
     */
    val downloadDirByResourceDownloader: File
    fun getFileByResourceDownloader(url: String?): File?
    fun createDefaultAndroidLogger(): LogTree

    fun downloadAudioFileByUrl(audioUrl: String, callback: AudioDownloadCallback)

}
