/*
 * Logs the start-send dashboard event, then publishes OnStartSend paired with the playSound flag
 * on the manager's event flow.
 */
package com.vallenix.android.common.record

internal class OnStartSendAltTask<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val playSound: Boolean
) {
    suspend fun run(){
        manager.logDashboardEvent("dashboard/recording/OnStartSend")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnStartSend to playSound)
    }
}
