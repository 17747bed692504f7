package com.vallenix.zebra.live.helper

/**
 * Reads the live engine's error codes: code 401 is the class's end, code 409 with reason 12 or 13
 * the class closed on its own (as the large and oral rooms read them).
 */
object ErrorCodeHelper {
    private const val ERROR_CODE_CLASS_END = 401
    private const val ERROR_CODE_CLASS_AUTO_CLOSED = 409
    private const val ERROR_CODE_REASON_12 = 12
    private const val ERROR_CODE_REASON_13 = 13

    @JvmStatic
    fun isEndClassCode(errorCode: Int, reason: Int): Boolean {
        return errorCode == ERROR_CODE_CLASS_END
                || (errorCode == ERROR_CODE_CLASS_AUTO_CLOSED && (reason == ERROR_CODE_REASON_12 || reason == ERROR_CODE_REASON_13))
    }
}
