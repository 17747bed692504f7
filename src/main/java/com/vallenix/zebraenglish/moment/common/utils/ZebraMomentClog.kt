/*
 * Wraps a Clog logger tagged ZebraMoment and exposes one shared, lazily built instance.
 */
package com.vallenix.zebraenglish.moment.common.utils

import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import unnamed.ClogLoggerWrapper

class ZebraMomentClog {
    private val defLog = ClogLoggerWrapper("ZebraMoment", "ZebraMoment", ClogCategory.CONAN)
    private val defLogLevel = logLevel

    companion object {
        val logLevel = 0

        /**
         * Kotlin lazy is synchronized by default, so concurrent first reads build a single
         * instance.
         */
        val nowInstance by lazy {
            ZebraMomentClog()
        }
    }
}
