/*
 * Registered at the path ZebraDownloaderConfigLookup reads, this IZebraDownloaderConfig keeps no
 * state and its init does nothing.
 */
package com.zebra.android.service.zebraDownloader.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/IZebraDownloaderConfig/IZebraDownloaderConfig")
class ZebraDownloaderConfig : IZebraDownloaderConfig {
    override fun init(context: Context?) {
    }
}
