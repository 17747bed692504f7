package com.vallenix.android.zebraenglish.log

import java.io.File
import unnamed.TreeLogger

object LogUtils {
    /** Logs what an archive unpacked into [dir]. */
    @JvmStatic
    fun logUnzipResult(dir: File, entries: List<*>) {
        TreeLogger.tag("unzip_helper").info("unzipped %d entries into %s", entries.size, dir)
    }
}
