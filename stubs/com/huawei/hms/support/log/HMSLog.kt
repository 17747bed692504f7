// Stand-in for Huawei's HMS log (not served): writes to Android's log.
package com.huawei.hms.support.log

import android.util.Log

object HMSLog {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
