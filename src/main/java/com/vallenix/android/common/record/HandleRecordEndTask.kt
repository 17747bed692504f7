/*
 * Logs the record-end dashboard event, then publishes OnRecordEnd paired with the recorded audio
 * file on the manager's event flow.
 */
package com.vallenix.android.common.record

import java.io.File

private class HandleRecordEndTask<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val audioFile: File
) {
    suspend fun run() {
        manager.logDashboardEvent("dashboard/recording/onRecordEndBack")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnRecordEnd to audioFile)
    }
}
