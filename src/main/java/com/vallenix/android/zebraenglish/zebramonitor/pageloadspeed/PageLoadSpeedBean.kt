package com.vallenix.android.zebraenglish.zebramonitor.pageloadspeed

/**
 * One page load's times, in elapsed-realtime milliseconds: the starts, and the durations measured
 * from them.
 */
class PageLoadSpeedBean {
    var pageName: String? = null
    var startLoadTime: Long = 0
    var startLoadDataTime: Long = 0
    var pageLoadDataTime: Long = 0
    var pageLoadTotalTime: Long = 0
    var pageRenderTime: Long = 0
}
