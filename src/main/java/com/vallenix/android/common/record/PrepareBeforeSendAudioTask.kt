/*
 * Logs the stop-play dashboard event, then publishes OnStopPlay with no payload on the manager's
 * event flow.
 */
package com.vallenix.android.common.record

private class PrepareBeforeSendAudioTask<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>
) {
    suspend fun run() {
        manager.logDashboardEvent("dashboard/recording/OnStopPlay")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnStopPlay to null)
    }
}
