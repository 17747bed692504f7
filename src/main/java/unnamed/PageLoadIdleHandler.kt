package unnamed

import android.os.MessageQueue
import android.os.SystemClock
import com.vallenix.android.zebraenglish.util.sendWithExtras
import com.vallenix.android.zebraenglish.zebramonitor.pageloadspeed.PageLoadSpeedBean

/**
 * Reports a normal page's load time once its thread goes idle: the time from the page's start to
 * then. Runs once.
 */
class PageLoadIdleHandler(private val bean: PageLoadSpeedBean) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        bean.pageLoadTotalTime = SystemClock.elapsedRealtime() - bean.startLoadTime
        "Zebra/NormalPage/LoadTime".sendWithExtras(
            "page" to bean.pageName.toString(),
            "totalTime" to bean.pageLoadTotalTime.toString(),
        )
        return false
    }
}
