/*
 * Connects the download framework's logging to the app. It installs a DownloadLogger on the event
 * bus's state holder and attaches reporters to the task waiting, started, succeeded and failed
 * flows. Errors, warnings and verbose messages go both to the local logger and to SlsClog
 * categories under "ZDownload/", while info and debug messages stay local. Every flow subscription
 * is launched in GlobalScope and never cancelled, so each extra call to initZDownload duplicates
 * every report.
 */
package com.vallenix.android.zebraenglish.zdownload

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.downloader.core.DownloadTask
import com.zebra.android.downloader.state.DownloadState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BizLoggable
import unnamed.DownloadEventBus
import unnamed.DownloadLogger
import unnamed.LogBizTag

fun initZDownload() {

    val logger = object : DownloadLogger, BizLoggable {
        // A null message or throwable becomes an empty string in the remote event, so all three
        // fields are always present.
        override fun logError(message: String?, throwable: Throwable?) {
            logger().error(throwable, message)
            SlsClog.logEventToCategory(
                "ZDownload/error",
                "message" to message.orEmpty(),
                "errorTag" to throwable?.javaClass?.name.orEmpty(),
                "reason" to throwable?.message.orEmpty()
            )
        }

        override fun logWarning(message: String?, throwable: Throwable?) {
            logger().warn(throwable, message)
            SlsClog.logEventToCategory(
                "ZDownload/warning",
                "message" to message.orEmpty(),
                "errorTag" to throwable?.javaClass?.name.orEmpty(),
                "reason" to throwable?.message.orEmpty()
            )
        }

        // The levels are shifted: info logs as debug, debug logs as verbose, and verbose logs as
        // info. Of these three, only verbose is also reported remotely.
        override fun logInfo(message: String?, throwable: Throwable?) {
            logger().debug(throwable, message)
        }

        override fun logDebug(message: String?, throwable: Throwable?) {
            logger().verbose(throwable, message)
        }

        override fun logVerbose(message: String?, throwable: Throwable?) {
            logger().info(throwable, message)
            SlsClog.logEventToCategory(
                "ZDownload/info",
                "message" to message.orEmpty(),
                "errorTag" to throwable?.javaClass?.name.orEmpty(),
                "reason" to throwable?.message.orEmpty()
            )
        }

        // A new tag object is built on every read, and its tag is always "ZDownload".
        override val bizTag: LogBizTag get() = ZDownloadBizTag()
    }

    /* 设置本地日志 */
    DownloadEventBus.instance.stateHolder.logger = logger

    with(DownloadEventBus.instance.flowHolder) {
        onTaskWaiting.onEach { task ->
            SlsClog.logEventToCategory("ZDownload/onTaskWaiting", "requestUrl" to task.request.url)
        }.launchIn(GlobalScope)

        onTaskStarted.onEach { task ->
            SlsClog.logEventToCategory("ZDownload/onTaskStarted", "requestUrl" to task.request.url)
        }.launchIn(GlobalScope)

        onTaskSucceed.onEach { task ->
            val state = task.getState()
            // The reason field holds the source URL only if the state read here is still
            // Downloading; in any other state it is empty.
            val downloadingPart = state as? DownloadState.Downloading
            SlsClog.logEventToCategory(
                "ZDownload/onTaskSucceed",
                "requestUrl" to task.request.url,
                "reason" to downloadingPart?.source?.url.orEmpty()
            )
        }.launchIn(GlobalScope)

        onTaskFailed.onEach { task ->
            val state = task.getState()
            // The error fields stay empty unless the state read at this point is Failed.
            val error = (state as? DownloadState.Failed)?.error
            SlsClog.logEventToCategory(
                "ZDownload/onTaskFailed",
                "requestUrl" to task.request.url,
                "errorTag" to error?.javaClass?.name.orEmpty(),
                "reason" to error?.message.orEmpty()
            )
        }.launchIn(GlobalScope)
    }


}
