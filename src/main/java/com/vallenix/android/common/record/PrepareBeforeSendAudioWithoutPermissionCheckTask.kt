/*
 * Emits stop-play then start-send in that order, logging each first; because the state flow keeps
 * only its latest value, a slow collector may observe only OnStartSend.
 */
package com.vallenix.android.common.record

private class PrepareBeforeSendAudioWithoutPermissionCheckTask<T,S>(
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val playSound: Boolean
) {
    suspend fun run(){
        manager.logDashboardEvent("dashboard/recording/OnStopPlay")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnStopPlay to null)
        manager.logDashboardEvent("dashboard/recording/OnStartSend")
        manager.mutableEventFlow.emit(RecordFlowEvent.OnStartSend to playSound)
    }
}
