/*
 * Measures page load times with SystemClock.elapsedRealtime, keeping one PageLoadSpeedBean per
 * page name in the shared PageLoadTracker.pageLoadBeans map. For key pages, the start call creates
 * the bean, the data-start and render-end calls fill in intermediate times, and the end call sends
 * a "Zebra/KeyPage/LoadTime" event and removes the entry. Normal pages skip names found in
 * trackedPageNames. Their end call hands the bean to a PageLoadIdleHandler on the current thread's
 * message queue instead of reporting directly.
 */
package com.vallenix.android.zebraenglish.zebramonitor.pageloadspeed

import android.content.Context
import android.os.Looper
import android.os.SystemClock

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.monitor.api.pageload.IPageLoadMonitorService
import com.vallenix.android.zebraenglish.util.sendWithExtras

import unnamed.PageLoadIdleHandler
import unnamed.PageLoadTracker

@Route(path = "/monitor/pageLoadService")
class PageLoadMonitorService : IPageLoadMonitorService {

    override fun init(context: Context?) {}

    /**
     * Replaces any bean already stored under the same name, so a repeated start restarts that
     * page's timing.
     */
    override fun onKeyPageLoadStart(pageName: String) {
        val pageLoadBean = PageLoadSpeedBean().apply {
            this.pageName = pageName
            startLoadTime = SystemClock.elapsedRealtime()
        }
        PageLoadTracker.pageLoadBeans[pageName] = pageLoadBean
    }

    override fun onKeyPageLoadEnd(pageName: String) {
        if(PageLoadTracker.hasLoadTime(pageName)) {
            val pageLoadBean = PageLoadTracker.pageLoadBeans[pageName]
            pageLoadBean?.run {
                // The clock is read separately for each interval. For example, a start at 1000, a
                // data start at 1200 and an end at 1900 give a loadDataTime of 700 and a totalTime
                // of 900.
                pageLoadDataTime = SystemClock.elapsedRealtime() - startLoadDataTime
                pageLoadTotalTime = SystemClock.elapsedRealtime() - startLoadTime
                "Zebra/KeyPage/LoadTime".sendWithExtras(
                    "page" to this.pageName.toString(),
                    "totalTime" to pageLoadTotalTime.toString(),
                    "renderTime" to pageRenderTime.toString(),
                    "loadDataTime" to pageLoadDataTime.toString(),
                )
            }
            // Once the entry is removed, a second end call for the same page finds no bean and
            // sends no event.
            PageLoadTracker.pageLoadBeans.remove(pageName)
        }
    }

    override fun onKeyPageLoadDataStart(pageName: String) {
        if(PageLoadTracker.hasLoadTime(pageName)) {
            val pageLoadBean = PageLoadTracker.pageLoadBeans[pageName]
            // The data start is set only while pageLoadDataTime is still 0, before an end call has
            // computed it. A null bean compares as null, not 0L, so it is skipped.
            if (pageLoadBean?.pageLoadDataTime == 0L) {
                PageLoadTracker.pageLoadBeans[pageName]?.startLoadDataTime =
                    SystemClock.elapsedRealtime()
            }
        }
    }

    override fun onKeyPageRenderEnd(pageName: String) {
        if(PageLoadTracker.hasLoadTime(pageName)) {
            val pageLoadBean = PageLoadTracker.pageLoadBeans[pageName]
            if (pageLoadBean != null) {
                // Render time is counted from the page start, not from the data start. For
                // example, a start at 1000 and a render end at 1500 give 500.
                pageLoadBean.pageRenderTime = SystemClock.elapsedRealtime() - pageLoadBean.startLoadTime
            }
        }
    }

    override fun onNormalPageLoadStart(pageName: String) {
        // Names in trackedPageNames get no normal-page bean, so this call cannot replace their
        // entry.
        if(!PageLoadTracker.trackedPageNames.contains(pageName)) {
            val pageLoadBean = PageLoadSpeedBean().apply {
                this.pageName = pageName
                this.startLoadTime = SystemClock.elapsedRealtime()
            }
            PageLoadTracker.pageLoadBeans[pageName] = pageLoadBean
        }
    }

    override fun onNormalPageLadEnd(pageName: String) {
        if (PageLoadTracker.hasLoadTime(pageName) && !PageLoadTracker.trackedPageNames.contains(pageName)) {
            val pageLoadBean = PageLoadTracker.pageLoadBeans[pageName]
            if (pageLoadBean != null) {
                // The idle handler holds the bean itself, so removing the map entry on the next
                // line does not affect the deferred report.
                Looper.myQueue().addIdleHandler(PageLoadIdleHandler(pageLoadBean))
            }
            PageLoadTracker.pageLoadBeans.remove(pageName)
        }
    }
}
