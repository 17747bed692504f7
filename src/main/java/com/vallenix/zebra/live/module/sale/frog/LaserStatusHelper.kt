package com.vallenix.zebra.live.module.sale.frog

import com.vallenix.zebra.live.carp.carp
import com.vallenix.zebra.live.frog.LogTimeCostHelper

/**
 * Timings of the sale room (laser): a step's duration between startRecord and endRecord, reported
 * to carp like CarpLaserUtils does.
 */
object LaserStatusHelper {

    @JvmStatic
    fun startRecord(key: String) {
        LogTimeCostHelper.startCount(key)
    }

    /**
     * The milliseconds since startRecord(key), or -1 when it was not started.
     */
    @JvmStatic
    fun endRecord(key: String): Long = LogTimeCostHelper.endCount(key)

    @JvmStatic
    fun postSuccess(carpUrl: String, cost: Long) {
        carpUrl.carp(
            "result" to "ok",
            "startTimeStamp" to "0",
            "endTimeStamp" to cost.toString()
        )
    }
}
