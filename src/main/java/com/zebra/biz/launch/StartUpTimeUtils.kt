package com.zebra.biz.launch

import unnamed.AppStartupTime

/** When this process began to start (wall clock, ms). */
object StartUpTimeUtils {
    fun getStartTime(): Long = AppStartupTime.startTimeMillis
}
