/*
 * Builds easy downloaders through DownloaderServiceApi.createZBEasyDownloaderImpl. Both methods
 * pass the caller's resolver, callbacks and helpers through in order and fix the fifth argument to
 * false and the last to null. Each call reads DownloaderServiceApi.isResumeDownloadOn anew, so a
 * change of that switch reaches only downloaders made after it.
 */
package unnamed

import com.zebra.service.download.DownloaderServiceApi
import java.io.File

/** Makes the easy downloaders of the download service, resumable when the service's switch says so. */
class ZBEasyDownloaderFactory {
    /**
     * The seven parameters are handed on unchanged; none is checked or wrapped here.
     */
    fun create(
        normalResourceDirResolver: () -> File,
        onBeforeStartCallback: () -> Unit,
        getFileDownloadWorkerFactoryCallback: () -> HandlerResolver,
        onSingleFileErrorButIgnoreCallback: (String) -> Unit,
        resourceHelperStaticProxy: ResourceHelperStaticProxy,
        downloadStatisticHelper: EntryStore,
        resourceDownloaderStaticProxy: StorageProvider,
    ): ContentSwitcher = DownloaderServiceApi.createZBEasyDownloaderImpl(
        normalResourceDirResolver, onBeforeStartCallback, getFileDownloadWorkerFactoryCallback,
        onSingleFileErrorButIgnoreCallback, false, DownloaderServiceApi.isResumeDownloadOn,
        resourceHelperStaticProxy, downloadStatisticHelper, resourceDownloaderStaticProxy, null
    )

    /**
     * Gives the same result as create for the same arguments, forwarding them in the same order.
     */
    fun createDownloader(
        normalResourceDirResolver: () -> File,
        onBeforeStartCallback: () -> Unit,
        getFileDownloadWorkerFactoryCallback: () -> HandlerResolver,
        onSingleFileErrorButIgnoreCallback: (String) -> Unit,
        resourceHelperStaticProxy: ResourceHelperStaticProxy,
        downloadStatisticHelper: EntryStore,
        resourceDownloaderStaticProxy: StorageProvider,
    ): ContentSwitcher = create(
        normalResourceDirResolver, onBeforeStartCallback, getFileDownloadWorkerFactoryCallback,
        onSingleFileErrorButIgnoreCallback, resourceHelperStaticProxy, downloadStatisticHelper, resourceDownloaderStaticProxy
    )
}
