/*
 * Holds one lazily built logger wrapper; reading its value creates it on first access.
 */
package com.zebra.android.ai.oral.utils

import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import unnamed.ClogLoggerWrapper

@JvmField
val cloggerWrapper = lazy {
    ClogLoggerWrapper("SLSLog", "SLSLog", ClogCategory.CONAN)
}
