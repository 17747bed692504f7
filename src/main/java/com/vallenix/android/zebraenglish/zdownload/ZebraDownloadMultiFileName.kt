/*
 * Function object that turns a URL into a file name by delegating to the zDownloadAbility held by
 * DownloaderServiceApi.
 */
package com.vallenix.android.zebraenglish.zdownload

import com.zebra.service.download.DownloaderServiceApi

internal object ZebraDownloadMultiFileName : (String) -> String {
    override fun invoke(url: String): String {
        return DownloaderServiceApi.zDownloadAbility.getFileNameFromUrl(url)
    }
}
