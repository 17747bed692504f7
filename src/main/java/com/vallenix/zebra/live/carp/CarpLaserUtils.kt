/*
 * Times an operation under a key with LogTimeCostHelper and reports it to a carp URL. startRecord
 * must run with the same key before endRecord. postSuccessOrFailure sends the result as "ok" or
 * "failed".
 */
package com.vallenix.zebra.live.carp

import com.vallenix.zebra.live.frog.LogTimeCostHelper

/**
 * laser 测速。
 * */
object CarpLaserUtils {
    private const val LASER_LOG_STATUS_OK = "ok"
    private const val LASER_LOG_STATUS_FAILED = "failed"
    private const val LASER_LOG_STATUS_CANCELLED = "cancelled"

    fun startRecord(key: String) {
        LogTimeCostHelper.startCount(key)
    }

    fun endRecord(key: String, carpUrl: String) {
        val time = LogTimeCostHelper.endCount(key)
        // Nothing is sent when the helper returns zero or less. Because the start stamp is fixed
        // at "0", the end stamp carries the measured duration.
        if (time > 0) {
            carpUrl.carp(
                "startTimeStamp" to "0",
                "endTimeStamp" to time.toString()
            )
        }
    }

    fun postSuccessOrFailure(carpUrl: String, success: Boolean) {
        carpUrl.carp(
            "result" to if (success) LASER_LOG_STATUS_OK else LASER_LOG_STATUS_FAILED
        )
    }

}
