package com.vallenix.android.zebraenglish.log

import java.io.File
import unnamed.Logger3

object LogUtils {
    /** Logs what an archive unpacked into [dir]. */
    @JvmStatic
    fun logUnzipResult(dir: File, entries: List<*>) {
        Logger3.tag("unzip_helper").info("unzipped %d entries into %s", entries.size, dir)
    }
}
