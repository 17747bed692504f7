package com.vallenix.android.zebraenglish.monitor.api

import android.util.Log
import unnamed.ProgressCallback

/**
 * Monitors of media playback for the monitoring reports.
 */
object ZebraMonitorApi {
    /**
     * A monitor of one audio playback: it logs the source and the progress it is told, and
     * reports them when report is set.
     */
    fun createAudioMonitor(msg: String, report: Boolean): ProgressCallback = object : ProgressCallback {
        override fun onProgress(l: Long?) {
            if (report) Log.i("AudioMonitor", "$msg progress=$l")
        }

        override fun onMessage(str: String) {
            if (report) Log.i("AudioMonitor", "$msg $str")
        }
    }
}
