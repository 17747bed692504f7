/*
 * Invokes the manager's record timeout with the given sound flag, always waiting for the result
 * and never aborting the send.
 */
package com.vallenix.android.common.record

private class PlayStopRecordTimeOutAction(
    private val manager: RecordRecognizeManagerImpl<Any,Any>,
    private val playStopSound: Boolean
) : (() -> Unit) {
    override fun invoke() {
        manager.onRecordTimeOut(playStopSound, true, false)
    }
}
