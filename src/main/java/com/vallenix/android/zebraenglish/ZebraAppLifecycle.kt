/*
 * Hooks the application's startup and memory callbacks. Inspector setup, app initialisation and
 * network speed sampling run only in the process named after the package. attachBaseContext
 * records the start time and creates the inspector, then calls onApplicationEnter between the
 * inspector's start and end marks. onCreate depends on that inspector having been stored; where it
 * was not, the null-safe calls do nothing.
 */
package com.vallenix.android.zebraenglish

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.SystemClock

import com.vallenix.android.network.util.NetworkSpeedMonitorUtils

import java.util.Timer

import unnamed.AppInitHelper
import unnamed.AppLogger
import unnamed.AppStartupInspectorHolder
import unnamed.AppStartupTime
import unnamed.ApplicationLifecycle
import unnamed.DefaultAppStartupInspector
import unnamed.NetworkSpeedSampleTask
import unnamed.ProcessUtils

class ZebraAppLifecycle(private val application: Application) : ApplicationLifecycle {
    override fun attachBaseContext(context: Context, onApplicationEnter: () -> Unit) {
        // Recorded in every process, before the process check.
        AppStartupTime.startTimeMillis = System.currentTimeMillis()
        runIfDefaultProcess {
            AppInitHelper.onAttachBaseContext(context)
            val monitor = DefaultAppStartupInspector.instance
            AppStartupInspectorHolder.inspector = monitor
            monitor.onInit()
            AppStartupInspectorHolder.inspector?.onAttachBaseContextStart()
        }
        // Runs in every process, and falls between the start and end marks in the default process.
        onApplicationEnter()
        runIfDefaultProcess {
            AppStartupInspectorHolder.inspector?.onAttachBaseContextEnd()
        }
    }

    override fun onCreate() {
        // Runs in any process, but has an effect only where attachBaseContext stored an inspector.
        AppStartupInspectorHolder.inspector?.onCreateStart()
        runIfDefaultProcess {
            AppInitHelper.onCreate(application.baseContext)
            AppStartupInspectorHolder.inspector?.onCreateEnd()

            // Take initial traffic samples and restart the per-second speed sampling timer
            val context: Context = application
            NetworkSpeedMonitorUtils.appContext = context.applicationContext
            // These baselines are stored before the timer is scheduled, so the first tick, one
            // second later, finds them already set.
            NetworkSpeedMonitorUtils.lastTotalRxBytes = NetworkSpeedMonitorUtils.getTotalRxBytes()
            NetworkSpeedMonitorUtils.lastTotalTxBytes = NetworkSpeedMonitorUtils.getTotalTxBytes()
            NetworkSpeedMonitorUtils.lastMobileRxBytes = NetworkSpeedMonitorUtils.getMobileRxBytes()
            NetworkSpeedMonitorUtils.lastMobileTxBytes = NetworkSpeedMonitorUtils.getMobileTxBytes()
            NetworkSpeedMonitorUtils.lastSampleTime = SystemClock.elapsedRealtime()
            // Cancelling any earlier task and timer first keeps a repeated onCreate from leaving
            // two timers running.
            NetworkSpeedMonitorUtils.timerTask?.cancel()
            NetworkSpeedMonitorUtils.timerTask = null
            NetworkSpeedMonitorUtils.timer?.cancel()
            NetworkSpeedMonitorUtils.timer = null
            val task = NetworkSpeedSampleTask()
            NetworkSpeedMonitorUtils.timerTask = task
            val timer = Timer()
            // The first run comes after 1000 ms, then every 1000 ms, on the Timer's own thread.
            timer.schedule(task, 1000L, 1000L)
            NetworkSpeedMonitorUtils.timer = timer
        }
    }

    override fun onTrimMemory(level: Int) {
        // Only levels at or above TRIM_MEMORY_RUNNING_LOW (10) are logged;
        // TRIM_MEMORY_RUNNING_MODERATE (5) is skipped.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            AppLogger.i("onTrimMemory level: %d", level)
        }
    }

    // Runs the task only in the process named after the package
    private fun runIfDefaultProcess(task: () -> Unit) {
        if (application.packageName == ProcessUtils.currentProcessName()) {
            task()
        }
    }
}
