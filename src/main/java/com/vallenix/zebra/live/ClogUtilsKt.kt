/*
 * Adds String extensions that log the receiver text at info, warn or error level through one
 * lazily created shared logger, first attaching each given key-value pair as a parameter.
 */
@file:JvmName("ClogUtilsKt")

package com.vallenix.zebra.live

import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import unnamed.Clog
import unnamed.ClogLoggerWrapper

private val cloggerWrapper: Clog by lazy {
    ClogLoggerWrapper("SLSLog", "SLSLog", ClogCategory.CONAN)
}

fun String.clogInfo(vararg params: Pair<String, Any>) {
    clogWithLevel(ClogLevel.INFO, *params)
}

fun String.clogWarn(vararg params: Pair<String, Any>) {
    clogWithLevel(ClogLevel.WARN, *params)
}

fun String.clogError(vararg params: Pair<String, Any>) {
    clogWithLevel(ClogLevel.ERROR, *params)
}

private fun String.clogWithLevel(level: ClogLevel, vararg params: Pair<String, Any>) {
    var wrapper = cloggerWrapper
    for (param in params) {
        // The result of withParam replaces wrapper, so the pairs are chained onto it in order; the
        // pair's value is passed before its key.
        wrapper =  wrapper.withParam(param.second, param.first)
    }
    when (level) {
        ClogLevel.INFO -> {
            wrapper.i(this)
        }
        ClogLevel.WARN -> {
            wrapper.w(this)
        }
        ClogLevel.ERROR -> {
            wrapper.e(this)
        }
        else -> {
            // do nothing
        }
    }

}
