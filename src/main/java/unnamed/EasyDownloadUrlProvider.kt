package unnamed

import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl
import com.vallenix.android.zebraenglish.download.AltUrlManager

/** A resource of an easy download, fetched from its CDN's current host (see AltUrlManager). */
class EasyDownloadUrlProvider(
    private val downloader: ZBEasyDownloaderImpl,
    override val originUrl: String,
) : DownloadUrlProvider {
    override fun currentUrl(): String = AltUrlManager.resolveAltUrl(originUrl).second
}
