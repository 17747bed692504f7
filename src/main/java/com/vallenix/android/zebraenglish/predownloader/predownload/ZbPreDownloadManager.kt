package com.vallenix.android.zebraenglish.predownloader.predownload

import android.os.SystemClock
import unnamed.TreeLogger

/**
 * Keeps idle-time pre-downloading out of the way of the downloads the user waits for: each
 * foreground download that starts is reported here, and pre-downloading holds back while one
 * started within the last [QUIET_MILLIS].
 */
object ZbPreDownloadManager {
    private const val QUIET_MILLIS = 10_000L

    @Volatile
    private var lastForegroundStart = 0L

    @Volatile
    var lastForegroundSource: String? = null
        private set

    /** A download starts for [source]; [isPreDownload] is true for the pre-downloader's own. */
    @JvmStatic
    fun onForegroundDownloadStart(source: String, isPreDownload: Boolean) {
        if (isPreDownload) return
        lastForegroundStart = SystemClock.elapsedRealtime()
        lastForegroundSource = source
        TreeLogger.tag("ZbPre").info("foreground download from %s, pre-download holds back", source)
    }

    /** True while a foreground download started lately. */
    @JvmStatic
    fun isForegroundBusy(): Boolean =
        lastForegroundStart != 0L && SystemClock.elapsedRealtime() - lastForegroundStart < QUIET_MILLIS
}
