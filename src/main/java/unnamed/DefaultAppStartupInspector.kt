/*
 * Timestamps the Application's startup phases with SystemClock.uptimeMillis into shared
 * StartupMetrics fields, reached through one lazily built instance. Each End call reads the start
 * field that its matching Start call wrote, so each Start must run before its End.
 */
package unnamed

import android.os.SystemClock

/**
 * Records the Application's start phases into StartupMetrics: the start and end of
 * attachBaseContext and of onCreate, and the cost of each.
 */
class DefaultAppStartupInspector private constructor() {

    fun onInit() {
        StartupMetrics.enabled = true
    }

    fun onAttachBaseContextStart() {
        StartupMetrics.logApplicationAttachBaseContextStart = SystemClock.uptimeMillis()
    }

    fun onAttachBaseContextEnd() {
        StartupMetrics.logApplicationAttachBaseContextEnd = SystemClock.uptimeMillis()
        // The cost is the end minus the stored start. For example, a start of 1000 and an end of
        // 1250 give a cost of 250 ms.
        StartupMetrics.applicationAttachBaseContextCost =
            StartupMetrics.logApplicationAttachBaseContextEnd - StartupMetrics.logApplicationAttachBaseContextStart
    }

    fun onCreateStart() {
        StartupMetrics.logApplicationOnCreateStart = SystemClock.uptimeMillis()
    }

    fun onCreateEnd() {
        StartupMetrics.logApplicationOnCreateEnd = SystemClock.uptimeMillis()
        StartupMetrics.applicationOnCreateCost =
            StartupMetrics.logApplicationOnCreateEnd - StartupMetrics.logApplicationOnCreateStart
    }

    companion object {
        /**
         * Kotlin's default lazy builds the instance once, under a lock.
         */
        @JvmStatic
        val instance: DefaultAppStartupInspector by lazy { DefaultAppStartupInspector() }
    }
}
