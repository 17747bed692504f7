package com.zebra.android.ai.oral.activity

import com.tencent.mars.xlog.Log
import com.zebra.service.uploader.UploaderServiceApi

/**
 * Flushes xlog synchronously and uploads the pending logs, if there are any.
 */
internal fun flushLogsOnDestroy() {
    // Flushes synchronously first so buffered xlog output is written before the upload.
    Log.appenderFlushSync(true)
    val logManager = UploaderServiceApi.logManager
    if (logManager.isEmpty()) return

    // Both callbacks flush the log manager, so it is flushed however the upload ends.
    logManager.uploadLogs(
        null,
        { logManager.flush() },
        { logManager.flush() }
    )
}
