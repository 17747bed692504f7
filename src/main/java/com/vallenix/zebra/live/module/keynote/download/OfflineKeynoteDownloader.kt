package com.vallenix.zebra.live.module.keynote.download

import com.vallenix.zebra.live.helper.ReplayStorageHelper

/**
 * Where a class's downloaded courseware files are.
 */
object OfflineKeynoteDownloader {
    @JvmStatic
    fun getDownloadFilePath(resourceId: String?): String? =
        resourceId?.let { ReplayStorageHelper.getDataInstance().getStorePathFromId(it) }
}
