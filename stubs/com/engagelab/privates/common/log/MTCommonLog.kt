// Stand-in for the EngageLab push SDK's log (not served): writes to Android's log.
package com.engagelab.privates.common.log

import android.util.Log

object MTCommonLog {
    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
