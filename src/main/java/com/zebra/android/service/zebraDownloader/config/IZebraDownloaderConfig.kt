package com.zebra.android.service.zebraDownloader.config

import com.vallenix.android.arouter.ZConfig

/** What the app tells the zebraDownloader service; registered as /IZebraDownloaderConfig/IZebraDownloaderConfig. */
interface IZebraDownloaderConfig : ZConfig
