/*
 * Static entry point over DownloaderService. The object implements the interface itself, so it can
 * be used wherever a DownloaderService is expected, and every overriding member forwards to one
 * delegate with its arguments in the same order. The delegate is resolved once, when the object is
 * first initialized. Properties are read through on each access, so the object caches nothing it
 * returns. The only member of its own is the MATHLOADTAG constant.
 */
package com.zebra.service.download

import android.content.Context
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.AudioDownloadCallback
import unnamed.ContentSwitcher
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
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator
import unnamed.StorageProvider
import unnamed.Startable
import unnamed.ThreadCountUtils
import unnamed.DownloadListener as TrackingSink
import unnamed.ZBEasyDownloaderFactory
import unnamed.DownloadAbility as ZDownloadAbility
import unnamed.ZipExtractor

object DownloaderServiceApi : DownloaderService {

    /**
     * Looks up the registered implementation by interface class; when the locator yields null, it
     * takes one from ServiceFallbackFactory instead of throwing as ConfigServiceApi does.
     */
    private val delegate = (ServiceLocator.c(DownloaderService::class.java)
        ?: ServiceFallbackFactory.a(DownloaderService::class.java))

    /**
     * The interceptor is returned as is, and the object keeps no reference to it.
     */
    override fun createGzipInterceptor(): Interceptor {
        return delegate.createGzipInterceptor()
    }

    override fun createFileDownloadWorkerFactory(): HandlerResolver {
        return delegate.createFileDownloadWorkerFactory()
    }

    /**
     * Forwards to the matching three-argument overload on the delegate, not to a longer overload
     * with values filled in.
     */
    override fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver
    ): Startable {
        return delegate.createIFileDownloadTask(
            mapUrlToSingleFileDownloadListener,
            taskDownloadListener,
            fileDownloadWorkerFactory
        )
    }

    override fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver,
        logger: LogTree
    ): Startable {
        return delegate.createIFileDownloadTask(
            mapUrlToSingleFileDownloadListener,
            taskDownloadListener,
            fileDownloadWorkerFactory,
            logger
        )
    }

    /**
     * All eight arguments pass through untouched, including a null getTotalLength or
     * downloadConfig and an empty downloadUrlKeys list; any checks on them are left to the
     * delegate.
     */
    override fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver,
        logger: LogTree,
        getTotalLength: ((Long) -> Unit)?,
        enableFetchSize: Boolean,
        downloadUrlKeys: List<String>,
        downloadConfig: DownloadFileInfo?
    ): Startable {
        return delegate.createIFileDownloadTask(
            mapUrlToSingleFileDownloadListener,
            taskDownloadListener,
            fileDownloadWorkerFactory,
            logger,
            getTotalLength,
            enableFetchSize,
            downloadUrlKeys,
            downloadConfig
        )
    }

    /**
     * Results reach the caller only through the callback, since this method itself returns
     * nothing.
     */
    override fun downloadAudioFileByUrl(audioUrl: String, callback: AudioDownloadCallback) {
        delegate.downloadAudioFileByUrl(audioUrl, callback)
    }

    /**
     * A null url is forwarded as is, and a null result is returned as is.
     */
    override fun getFileByResourceDownloader(url: String?): File? {
        return delegate.getFileByResourceDownloader(url)
    }

    /**
     * Read from the delegate on every access rather than captured once.
     */
    override val downloadDirByResourceDownloader: File
        get() = delegate.downloadDirByResourceDownloader

    override fun checkSpaceByResourceDownloader(): Boolean {
        return delegate.checkSpaceByResourceDownloader()
    }

    /**
     * The three logger overloads map one to one onto the delegate's overloads with the same
     * signature.
     */
    override fun downloadLogger(tag: String, msg: String, logToSls: Boolean) {
        delegate.downloadLogger(tag, msg, logToSls)
    }

    override fun downloadLogger(msg: String, t: Throwable) {
        delegate.downloadLogger(msg, t)
    }

    override fun downloadLogger(msg: String) {
        delegate.downloadLogger(msg)
    }

    /**
     * A compile-time constant owned by this object rather than by the interface; uses of it are
     * inlined, so reading it does not initialize the object or resolve the delegate.
     */
    const val MATHLOADTAG = "MATHLOADTAG"

    /**
     * Each read asks the delegate, so whether a client passed to initOkHttpClient comes back here
     * depends on the delegate.
     */
    override val DEFAULT_OK_HTTP_CLIENT: OkHttpClient
        get() = delegate.DEFAULT_OK_HTTP_CLIENT

    override fun initOkHttpClient(okHttpClient: OkHttpClient) {
        delegate.initOkHttpClient(okHttpClient)
    }

    /**
     * Read from the delegate on every access rather than captured once.
     */
    override val zDownloadOn: Boolean
        get() = delegate.zDownloadOn

    override val downloadHelper: DownloadHelper
        get() = delegate.downloadHelper

    override val momentVideoDownloadHelper: MomentVideoDownloadHelper
        get() = delegate.momentVideoDownloadHelper

    /**
     * A null context is passed on unchanged.
     */
    override fun init(context: Context?) {
        delegate.init(context)
    }

    /**
     * The url is not checked here before it reaches the delegate.
     */
    override fun createResumableFileDownloadWorker(url: String): PausableFilter {
        return delegate.createResumableFileDownloadWorker(url)
    }

    override fun createNoSingleDownloadHelper(): NoSingleDownloadHelper {
        return delegate.createNoSingleDownloadHelper()
    }

    /**
     * The lambdas are handed over without being invoked here, so the delegate decides when they
     * run.
     */
    override fun createNoSingleDownloadHelper(
        resourceDownloaderStaticProxy: StorageProvider,
        getFileDownloadWorkerFactoryCallback: (() -> HandlerResolver),
        onGotDownloadSpeedCallback: ((Float, String) -> Unit)
    ): NoSingleDownloadHelper {
        return delegate.createNoSingleDownloadHelper(
            resourceDownloaderStaticProxy,
            getFileDownloadWorkerFactoryCallback,
            onGotDownloadSpeedCallback)
    }

    override fun createFileDownloadTaskSpeedLogic(): FileDownloadTaskSpeedLogic {
        return delegate.createFileDownloadTaskSpeedLogic()
    }

    override fun createZBEasyDownloaderFactory(): ZBEasyDownloaderFactory {
        return delegate.createZBEasyDownloaderFactory()
    }

    override fun createFileDownloadWorkerWithCdnAwareFactory(): HandlerResolver {
        return delegate.createFileDownloadWorkerWithCdnAwareFactory()
    }

    override val zipUtil: ZipExtractor
        get() = delegate.zipUtil

    /**
     * Takes the same StorageProvider type that createResourceDownloaderStaticProxy returns.
     */
    override fun createFileRenameAndUnzipLogic(resourceDownloaderStaticProxy: StorageProvider): FileRenameAndUnzipLogic {
        return delegate.createFileRenameAndUnzipLogic(resourceDownloaderStaticProxy)
    }

    override fun createZipSizeRecorder(): FileComparator {
        return delegate.createZipSizeRecorder()
    }

    /**
     * Both performFileFilter overloads return the delegate's map directly, and the input map is
     * passed by reference without being copied here.
     */
    override fun performFileFilter(
        mapForFlatUrl: Map<String, TrackingSink?>,
        resourceDirResolver: File
    ): Map<String, TrackingSink?> {
        return delegate.performFileFilter(mapForFlatUrl, resourceDirResolver)
    }

    override fun performFileFilter(mapForFlatUrl: Map<String, TrackingSink?>): Map<String, TrackingSink?> {
        return delegate.performFileFilter(mapForFlatUrl)
    }

    /**
     * A property getter; the parameter with the same name on createZBEasyDownloaderImpl is
     * independent of it.
     */
    override val isResumeDownloadOn: Boolean
        get() = delegate.isResumeDownloadOn

    override val zDownloadAbility: ZDownloadAbility
        get() = delegate.zDownloadAbility

    override val threadCountUtils: ThreadCountUtils
        get() = delegate.threadCountUtils

    /**
     * Inside this method, isResumeDownloadOn names the parameter, which shadows the property, so
     * the caller's value is forwarded rather than delegate.isResumeDownloadOn.
     */
    override fun createZBEasyDownloaderImpl(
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
    ): ContentSwitcher {
        return delegate.createZBEasyDownloaderImpl(
            normalResourceDirResolver,
            onBeforeStartCallback,
            getFileDownloadWorkerFactoryCallback,
            onSingleFileErrorButIgnoreCallback,
            isUserServerTotalSize,
            isResumeDownloadOn,
            resourceHelperStaticProxy,
            downloadStatisticHelper,
            resourceDownloaderStaticProxy,
            flatResourceMapGetter
        )
    }

    /**
     * Returns a StorageProvider that callers can pass to the helper, unzip and downloader-impl
     * factories above.
     */
    override fun createResourceDownloaderStaticProxy(): StorageProvider {
        return delegate.createResourceDownloaderStaticProxy()
    }

    override fun createResourceDownloader(): ResourceDownloader {
        return delegate.createResourceDownloader()
    }

    /**
     * Returns a LogTree, which is the type the logger-taking createIFileDownloadTask overloads
     * accept.
     */
    override fun createDefaultAndroidLogger(): LogTree {
        return delegate.createDefaultAndroidLogger()
    }
}
