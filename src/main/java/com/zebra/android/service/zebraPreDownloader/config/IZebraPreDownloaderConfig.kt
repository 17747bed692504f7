/*
 * Declares what the pre-downloader needs from its host: a per-URL error hook, resource file
 * access, an activity class name and a download event listener.
 */
package com.zebra.android.service.zebraPreDownloader.config

import com.vallenix.android.arouter.ZConfig
import unnamed.DownloadEventListener
import unnamed.ResourceHelperStaticProxy

interface IZebraPreDownloaderConfig : ZConfig {
    fun onSingleFileErrorButIgnoreCallback(url:String)

    val resourceHelperStaticProxy: ResourceHelperStaticProxy

    val playgroundListActivityClassName: String

    val zbPreStaticsHelper: DownloadEventListener

    companion object {
        const val PATH = "/IZebraPreDownloaderConfig/IZebraPreDownloaderConfig"
    }
}
