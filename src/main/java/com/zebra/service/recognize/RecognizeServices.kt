/*
 * Provides one Clog logger for recording, created on first access and then shared by all callers.
 */
package com.zebra.service.recognize

import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import unnamed.Clog
import unnamed.ClogLoggerWrapper

object RecognizeServices {
    val clog: Clog by lazy {
        ClogLoggerWrapper(
            "record",
            "common",
            ClogCategory.CONAN
        )
    }
}
