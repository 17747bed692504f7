/*
 * Logs the recognize-timeout dashboard event, then publishes OnRecognizeTimeout with no payload on
 * the manager's event flow.
 */
package com.vallenix.android.common.record

internal class OnRecognizeTimeoutTask<T,S> (
    private val manager: RecordRecognizeManagerImpl<T,S>
) {
    suspend fun run() {
        manager.logDashboardEvent("dashboard/recording/onRecognizeTimeout")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnRecognizeTimeout to null)
    }
}
