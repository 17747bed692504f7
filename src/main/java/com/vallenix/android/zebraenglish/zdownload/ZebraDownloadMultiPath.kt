/*
 * Function object that maps a URL to its local download path through the zDownloadAbility held by
 * DownloaderServiceApi.
 */
package com.vallenix.android.zebraenglish.zdownload

import com.zebra.service.download.DownloaderServiceApi

internal object ZebraDownloadMultiPath : (String) -> String {

    override fun invoke(url: String): String {
        return DownloaderServiceApi.zDownloadAbility.getDownloadPath(url)
    }
}
