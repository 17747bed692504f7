/*
 * Logs a stop-send dashboard event carrying the sound flag and reason, then publishes OnStopSend
 * paired with waitResult on the manager's event flow.
 */
package com.vallenix.android.common.record

internal class EndSendAudioTask<T,S> (
    private val manager: RecordRecognizeManagerImpl<T,S>,
    private val playSound: Boolean,
    private val reason: String,
    private val waitResult: Boolean,
) {
    suspend fun run() {
        manager.logDashboardEvent(
            "dashboard/recording/OnStopSend",
            "playSound" to playSound,
            "reason" to reason,
        )
        manager.mutableEventFlow.emit(RecordFlowEvent.OnStopSend to waitResult)
    }
}
