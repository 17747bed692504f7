/*
 * Flushes the xlog appender synchronously, then starts a log upload unless one is already running.
 * Both the success and failure callbacks call finishUpload, so it runs on either outcome.
 */
package com.zebra.android.ai.oral.activity

import com.tencent.mars.xlog.Log
import com.zebra.service.uploader.UploaderServiceApi

// ---- Extracted lambdas from AiOralAgentActivity ----
private class LogFlushOnDestroy {
    operator fun invoke() {
        Log.appenderFlushSync(true)
        val logManager = UploaderServiceApi.logManager
        if (logManager.isUploading().not()) {
            logManager.upload(
                null,
                { _: ArrayList<String> -> logManager.finishUpload() },
                { _: String? -> logManager.finishUpload() },
            )
        }
    }
}
