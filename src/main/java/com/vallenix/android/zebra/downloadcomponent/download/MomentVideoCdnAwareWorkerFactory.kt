/*
 * On each call, returns the HandlerResolver produced by
 * DownloaderServiceApi.createFileDownloadWorkerWithCdnAwareFactory, for use in MomentVideo
 * downloads.
 */
package com.vallenix.android.zebra.downloadcomponent.download

import com.zebra.service.download.DownloaderServiceApi
import unnamed.HandlerResolver

/**
 * MomentVideo 用到的 CdnAwareWorkerFactory
 */
internal object MomentVideoCdnAwareWorkerFactory : () -> HandlerResolver {
    override fun invoke(): HandlerResolver {
        return DownloaderServiceApi.createFileDownloadWorkerWithCdnAwareFactory()
    }
}
