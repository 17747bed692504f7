/*
 * Supplies the pre-downloader config; init and the per-URL error hook do nothing, while the
 * listener and file access come from shared helpers.
 */
package com.zebra.android.service.zebraPreDownloader.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.DownloadEventListener
import unnamed.PreDownloadTracker
import unnamed.ResourceHelperStaticProxy

@Route(path = "/IZebraPreDownloaderConfig/IZebraPreDownloaderConfig")
class ZebraPreDownloaderConfig : IZebraPreDownloaderConfig {
    override fun init(context: Context?) {

    }

    override val playgroundListActivityClassName: String
        get() = ""

    override val zbPreStaticsHelper: DownloadEventListener
        get() = PreDownloadTracker.instance

    override fun onSingleFileErrorButIgnoreCallback(url: String) {

    }

    override val resourceHelperStaticProxy: ResourceHelperStaticProxy
        get() = ResourceHelperProxy()
}
