/*
 * Logs the start-send dashboard event and then emits OnStartSend with playSound as its payload on
 * the manager's event flow.
 */
package com.vallenix.android.common.record

internal class OnStartSendTask<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val playSound: Boolean
) {
    suspend fun run(){
        manager.logDashboardEvent("dashboard/recording/OnStartSend")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnStartSend to playSound)
    }
}
