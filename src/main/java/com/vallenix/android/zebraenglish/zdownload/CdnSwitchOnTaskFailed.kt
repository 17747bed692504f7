package com.vallenix.android.zebraenglish.zdownload

import com.vallenix.android.zebraenglish.download.AltUrlManager
import com.zebra.android.downloader.core.DownloadTask

/** A failed ZDownload moves its CDN host on to the next CDN (see AltUrlManager). */
internal object CdnSwitchOnTaskFailed : suspend (DownloadTask) -> Unit {
    override suspend fun invoke(task: DownloadTask) {
        AltUrlManager.refreshCdnHost(task.request.url)
    }
}
