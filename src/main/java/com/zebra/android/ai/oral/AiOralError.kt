package com.zebra.android.ai.oral

import com.zensazo.android.common.data.BaseData
import com.zebra.android.ai.oral.utils.ClogLevel
import com.zebra.android.ai.oral.utils.cloggerWrapper

import unnamed.AppLogger
import unnamed.Clog
import unnamed.roomParams

/**
 * Oral Error Type
 *
 * If you wish to provide more detailed error codes, you can use a string and use `.` to separate them.
 */
data class AiOralError(
    val code: String,
) : BaseData() {

    /**
     * Appends subCode after a dot, e.g. code "a" with subCode 3 gives "a.3".
     */
    fun subError(subCode: String): AiOralError {
        return AiOralError("${this.code}.${subCode}")
    }

    fun subError(subCode: Int): AiOralError {
        return subError(subCode.toString())
    }

    /**
     * Logs this error at error level with its code, the room params and the given extras.
     */
    fun clog(vararg extras: Pair<String, Any?>) {
        // Order is the code first, then the room params, then the caller's extras.
        val params = arrayOf<Pair<String, Any?>>("code" to this.code, *roomParams(), *extras)
        val level = ClogLevel.ERROR
        var logger: Clog = cloggerWrapper.value
        for (pair in params) {
            logger = logger.withParam(pair.second, pair.first)
        }
        when (level) {
            ClogLevel.INFO -> logger.i("AIOral/error")
            ClogLevel.WARN -> logger.w("AIOral/error")
            ClogLevel.ERROR -> logger.e("AIOral/error")
            else -> {}
        }
    }

    /**
     * The last `.`-separated part of the code as an int, or -1 if it is not a number.
     */
    val lastSubCode: Int
        get() = runCatching {
            // With no dot the whole code is parsed, e.g. "a.12" gives 12, "7" gives 7, and "a.b"
            // logs and gives -1.
            code.substringAfterLast(".").toInt()
        }.onFailure {
            AppLogger.tag("aiOralError")
            AppLogger.e(it)
        }.getOrDefault(-1)

    /**
     * Returns only the code, so string templates and logs show "a.3" rather than the data-class
     * form.
     */
    override fun toString(): String = code
}
