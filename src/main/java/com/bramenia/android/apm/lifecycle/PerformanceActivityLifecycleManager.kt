package com.bramenia.android.apm.lifecycle

/** The pages the performance monitor measures: the page in front, and the name of a page with none. */
class PerformanceActivityLifecycleManager {
    companion object {
        /** The name of the page on top, as the monitor last saw it; the default page name before that. */
        @JvmStatic
        @Volatile
        var currentPage: String = ""

        @JvmStatic
        fun getDefaultPageName(): String = ""
    }
}
