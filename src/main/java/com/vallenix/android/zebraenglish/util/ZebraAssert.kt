/*
 * Assertion helper that does nothing when the condition holds. Otherwise it logs an error with a
 * trimmed stack trace through one shared Clog logger.
 */
package com.vallenix.android.zebraenglish.util

import com.vallenix.android.zebraenglish.log.clog.ClogCategory

import kotlin.math.min

import unnamed.ClogLoggerWrapper

object ZebraAssert {
    @JvmField
    val logger = ClogLoggerWrapper("ZebraAssert", "ZebraAssert", ClogCategory.CONAN)

    // Logs the failed assertion together with at most the first 20 stack frames.
    @JvmStatic
    @JvmName("assertCondition")
    fun assert(condition: Boolean, msgLazy: String?) {
        if (condition) return
        // The new Exception is never thrown; it only records the current call stack, including the
        // frame of assert itself.
        val stack = Exception().stackTrace
        val stackInfo = stack.toList()
            .subList(0, min(stack.size, 20))
            .joinToString(separator = "\n at ") { it.toString() }
        // With a null message, only the stack is logged, under the key "stackTrack".
        msgLazy?.let {
            logger.error("assertingError", "msg", msgLazy, "stackTrace", stackInfo)
        } ?:
        logger.error("assertingError", "stackTrack", stackInfo)
    }
}
