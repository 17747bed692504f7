/*
 * Lazily builds one shared lg0 from h84.a(), a ty1 that maps each URL to ReplayStorageHelper's
 * file name for it, and that helper's app file path.
 */
package com.vallenix.zebra.live

import com.vallenix.zebra.live.helper.ReplayStorageHelper
import unnamed.h84
import unnamed.lg0
import unnamed.ty1

val conanLiveResourceCache: lg0 by lazy {
    val replayStorageHelperDataInstance = ReplayStorageHelper.getDataInstance()
    lg0(h84.a(), object : ty1 {
        override fun mapUrlToPath(url: String): String {
            return replayStorageHelperDataInstance.getFileNameFromUrl(url)
        }
    }, replayStorageHelperDataInstance.appFilePath)
}
