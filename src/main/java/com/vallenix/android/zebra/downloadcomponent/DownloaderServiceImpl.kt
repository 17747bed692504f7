/*
 * Implements the DownloaderService contract by handing callers ready-made download parts: task
 * objects, worker factories, helpers, URL filters, loggers and an OkHttp gzip interceptor. Many
 * factory methods build a new instance on every call. Shared state is limited to one
 * ResourceDownloaderStaticProxy instance, a lazily created download ability, and the
 * FileDownloadTask HTTP client set through initOkHttpClient. The resumable-download switch read
 * from ConfigServiceApi decides which worker factory createFileDownloadWorkerFactory returns.
 * Several members forward to singletons such as ResourceDownloader, DownloadHelper,
 * ThreadCountUtils and TreeLogger.
 */
package com.vallenix.android.zebra.downloadcomponent

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask
import com.vallenix.android.zebra.downloadcomponent.download.AudioFileDownloader
import com.vallenix.android.zebra.downloadcomponent.download.MomentVideoCdnAwareWorkerFactory
import com.vallenix.android.zebra.downloadcomponent.download.MomentVideoNoOpProgressCallback
import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloadHelper
import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader
import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl
import com.vallenix.android.zebra.downloadcomponent.misc.GzipResponseInspector
import com.vallenix.android.zebraenglish.download.DownloadHelper
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.vallenix.android.zebraenglish.zdownload.ZDownloadAbility as ZDownloadAbilityImpl
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.download.DownloaderService
import com.zebra.service.download.DownloaderServiceApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.AppInfo
import unnamed.CdnAwareFileDownloadWorker
import unnamed.DownloadFileInfo as DownloadConfig
import unnamed.BatchDownloadListener
import unnamed.DownloadHelper as DownloadHelperInterface
import unnamed.FileComparator
import unnamed.FileDownloadTaskSpeedLogic
import unnamed.FileRenameAndUnzipLogic
import unnamed.FileRenameAndUnzipLogicImpl
import unnamed.NullSafeFileUtils
import unnamed.FlatResourceMapGetter
import unnamed.FlatUrlFilter
import unnamed.GzipInterceptor
import unnamed.HandlerResolver
import unnamed.TreeLogger.LogTree
import unnamed.TreeLogger
import unnamed.TreeLogger.DebugTree as DefaultLogger
import unnamed.DownloadHelper as MomentVideoDownloadHelper
import unnamed.DownloadHelper as NoSingleDownloadHelper
import unnamed.PausableFilter
import unnamed.ResourceHelperStaticProxy
import unnamed.ResourceVerifier
import unnamed.ResumableWorkerFactory
import unnamed.StorageProvider
import unnamed.Startable
import unnamed.ThreadCountUtils
import unnamed.DownloadListener as TrackingSink
import unnamed.DownloadAbility as ZDownloadAbility
import unnamed.ZBEasyDownloaderFactory
import unnamed.ZipExtractor as ZipHelper
import unnamed.UnzippedSizeRecorder
import unnamed.ContentSwitcher
import unnamed.EntryStore
import unnamed.CdnAwareWorkerFactory
import unnamed.AudioDownloadCallback
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The ARouter route registers this implementation under a path, so other modules can look it up by
 * that path instead of referencing the class.
 */
@Route(path = "/downloadService/ZBEasyDownloader")
class DownloaderServiceImpl : DownloaderService {

    /**
     * One proxy instance is held for the service's lifetime. Both
     * createResourceDownloaderStaticProxy and momentVideoDownloadHelper hand out this same object.
     */
    private val resourceDownloaderStaticProxy = ResourceDownloaderStaticProxy()

    /**
     * Built on first access only. Reading zDownloadOn also triggers its creation.
     */
    override val zDownloadAbility: ZDownloadAbility by lazy {
        ZDownloadAbilityImpl()
    }

    override fun init(context: Context?) {

    }

    /**
     * The switch is read again on every access, with false passed as the default. A changed value
     * therefore affects the next factory created.
     */
    override val isResumeDownloadOn: Boolean
        get() = ConfigServiceApi.switchManager.getBoolean(
            "preDownload.useResumeable", false
        )

    /**
     * The comparison is inclusive. Exactly 20971520 usable bytes (20 × 1024 × 1024) still returns
     * true.
     */
    override fun checkSpaceByResourceDownloader(): Boolean {
        // at least 20 MB must be free
        return AppInfo.getStoreDir().usableSpace >= 20971520L
    }

    override fun createFileRenameAndUnzipLogic(resourceDownloaderStaticProxy: StorageProvider): FileRenameAndUnzipLogic {
        val logic = FileRenameAndUnzipLogicImpl()
        ConcurrentHashMap<Any, Any>()
        return logic
    }

    /**
     * Each call wraps the given URL in a new CDN-aware worker.
     */
    override fun createResumableFileDownloadWorker(url: String): PausableFilter {
        return CdnAwareFileDownloadWorker(url)
    }

    override fun createFileDownloadWorkerWithCdnAwareFactory(): HandlerResolver {
        return CdnAwareWorkerFactory()
    }

    override fun performFileFilter(
        mapForFlatUrl: Map<String, TrackingSink?>
    ): Map<String, TrackingSink?> {
        // The overload without a directory always uses the "resources" subfolder of the resource
        // dir. It makes sure that folder exists before filtering, while the other overload filters
        // against the caller's directory as given.
        val file = File(ResourceFileHelper.getResourceDir(), "resources")
        NullSafeFileUtils.ensureDirectory(file)
        return FlatUrlFilter.filter(mapForFlatUrl, file)
    }

    override fun performFileFilter(
        mapForFlatUrl: Map<String, TrackingSink?>,
        resourceDirResolver: File
    ): Map<String, TrackingSink?> {
        return FlatUrlFilter.filter(mapForFlatUrl, resourceDirResolver)
    }

    /**
     * 调用接口返回原始的okhttp client。
     */
    override val DEFAULT_OK_HTTP_CLIENT: OkHttpClient
        get() = GlobalOkHttpManager.defaultClient

    /**
     * This writes a class-level FileDownloadTask property rather than per-task state, so the most
     * recent call replaces the client for every caller.
     */
    override fun initOkHttpClient(okHttpClient: OkHttpClient) {
        FileDownloadTask.httpClient = okHttpClient
    }

    override fun createFileDownloadTaskSpeedLogic(): FileDownloadTaskSpeedLogic {
        return FileDownloadTaskSpeedLogic()
    }

    /**
     * Three overloads build the same task type with growing sets of options: a listener map, a
     * batch listener and a worker factory, then optionally a logger.
     */
    override fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver
    ): Startable {
        return FileDownloadTask(
            mapUrlToSingleFileDownloadListener, taskDownloadListener,
            fileDownloadWorkerFactory
        )
    }

    override fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver, logger: LogTree
    ): Startable {
        return FileDownloadTask(
            mapUrlToSingleFileDownloadListener, taskDownloadListener,
            fileDownloadWorkerFactory, logger
        )
    }

    /**
     * This is the full variant. It adds a total-length callback, a size-fetch flag and an ordered
     * list of URL keys, and passes downloadConfig by name while the rest go by position.
     */
    override fun createIFileDownloadTask(
        mapUrlToSingleFileDownloadListener: Map<String, TrackingSink?>,
        taskDownloadListener: BatchDownloadListener,
        fileDownloadWorkerFactory: HandlerResolver, logger: LogTree,
        getTotalLength: ((Long) -> Unit)?,
        enableFetchSize: Boolean,
        downloadUrlKeys: List<String>,
        downloadConfig: DownloadConfig?
    ): Startable {
        return FileDownloadTask(
            mapUrlToSingleFileDownloadListener, taskDownloadListener,
            fileDownloadWorkerFactory, logger, getTotalLength, enableFetchSize,
            downloadUrlKeys, downloadConfig = downloadConfig
        )
    }

    override fun createDefaultAndroidLogger(): LogTree {
        return DefaultLogger()
    }

    /**
     * This resolves to the same path as ResourceDownloaderStaticProxy.getDownloadDir: a "download"
     * folder under the app store dir.
     */
    override val downloadDirByResourceDownloader: File
        get() = File(AppInfo.getStoreDir(), "download")

    /**
     * The inspector gets the default client through a lambda, so the client is looked up each time
     * the inspector invokes it rather than once when the interceptor is built.
     */
    override fun createGzipInterceptor(): Interceptor {
        return GzipInterceptor(
            GzipResponseInspector(
                { GlobalOkHttpManager.defaultClient })
        )
    }

    override fun createNoSingleDownloadHelper(): NoSingleDownloadHelper {
        return com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloadHelper()
    }

    /**
     * The caller supplies the storage provider, a worker-factory supplier and a speed callback
     * that receives a Float and a String. This is unlike the no-argument overload above.
     */
    override fun createNoSingleDownloadHelper(
        resourceDownloaderStaticProxy: StorageProvider,
        getFileDownloadWorkerFactoryCallback: () -> HandlerResolver,
        onGotDownloadSpeedCallback: (Float, String) -> Unit
    ): NoSingleDownloadHelper {
        return ResourceDownloadHelper(
            resourceDownloaderStaticProxy, getFileDownloadWorkerFactoryCallback,
            onGotDownloadSpeedCallback
        )
    }

    override fun createResourceDownloaderStaticProxy(): StorageProvider {
        return resourceDownloaderStaticProxy
    }

    override fun createFileDownloadWorkerFactory(): HandlerResolver {
        // When the resumable switch is on, a ResumableWorkerFactory is returned. Otherwise the
        // call is delegated to DownloaderServiceApi.createFileDownloadWorkerWithCdnAwareFactory.
        return if (isResumeDownloadOn) ResumableWorkerFactory() else DownloaderServiceApi.createFileDownloadWorkerWithCdnAwareFactory()
    }

    override fun createZipSizeRecorder(): FileComparator {
        return UnzippedSizeRecorder()
    }

    override fun createResourceDownloader(): ResourceDownloader {
        return ResourceDownloader(0)
    }

    override val zipUtil: ZipHelper
        get() = ResourceVerifier

    /**
     * Every access builds a new helper from the shared proxy, the moment-video CDN-aware worker
     * factory and a no-op progress callback.
     */
    override val momentVideoDownloadHelper: MomentVideoDownloadHelper
        get() = ResourceDownloadHelper(resourceDownloaderStaticProxy, MomentVideoCdnAwareWorkerFactory, MomentVideoNoOpProgressCallback)
    override val threadCountUtils: ThreadCountUtils
        get() = ThreadCountUtils

    override val zDownloadOn: Boolean
        get() = zDownloadAbility.zDownloadOn

    /**
     * This is the same lookup that ResourceDownloaderStaticProxy.getCacheFile performs; the
     * nullable URL is passed through unchanged.
     */
    override fun getFileByResourceDownloader(url: String?): File? {
        return ResourceDownloader.getCacheFile(url)
    }

    override val downloadHelper: DownloadHelperInterface
        get() = DownloadHelper

    override fun createZBEasyDownloaderFactory(): ZBEasyDownloaderFactory {
        return ZBEasyDownloaderFactory()
    }

    override fun createZBEasyDownloaderImpl(
        normalResourceDirResolver: () -> File,
        onBeforeStartCallback: () -> Unit,
        getFileDownloadWorkerFactoryCallback: () -> HandlerResolver,
        onSingleFileErrorButIgnoreCallback: (String) -> Unit,
        isUserServerTotalSize: Boolean,
        isResumeDownloadOn: Boolean,
        resourceHelperStaticProxy: ResourceHelperStaticProxy,
        downloadStatisticHelper: EntryStore,
        resourceDownloaderStaticProxy: StorageProvider,
        flatResourceMapGetter: FlatResourceMapGetter?
    ): ContentSwitcher {

        // All the caller's resolvers, callbacks, flags and helpers are forwarded to a new
        // ZBEasyDownloaderImpl, in order.
        return ZBEasyDownloaderImpl(
            normalResourceDirResolver, onBeforeStartCallback, getFileDownloadWorkerFactoryCallback,
            onSingleFileErrorButIgnoreCallback, isUserServerTotalSize, isResumeDownloadOn,
            resourceHelperStaticProxy, downloadStatisticHelper, resourceDownloaderStaticProxy);
    }

    override fun downloadAudioFileByUrl(audioUrl: String, callback: AudioDownloadCallback) {
        AudioFileDownloader.downloadAudioFileByUrl(audioUrl, callback)
    }

    /**
     * The first two overloads log under the fixed DownloaderServiceApi.MATHLOADTAG tag, at debug
     * level for plain messages and at error level with the throwable. The three-argument overload
     * logs under the caller's tag at info level.
     */
    override fun downloadLogger(msg: String) {
        TreeLogger.tag(DownloaderServiceApi.MATHLOADTAG).d(msg)
    }

    override fun downloadLogger(msg: String, t: Throwable) {
        TreeLogger.tag(DownloaderServiceApi.MATHLOADTAG).e(t, msg)
    }

    override fun downloadLogger(tag: String, msg: String, logToSls: Boolean) {
        TreeLogger.tag(tag).i(msg)
    }

}
