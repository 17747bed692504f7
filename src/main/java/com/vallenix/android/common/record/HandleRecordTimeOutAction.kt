/*
 * Wraps a manager and three timeout flags as a no-argument function; invoking it passes the flags
 * unchanged to the manager's onRecordTimeOut.
 */
package com.vallenix.android.common.record

private class HandleRecordTimeOutAction (
    private val manager: RecordRecognizeManagerImpl<Any,Any>,
    private val playStopSound: Boolean,
    private val waitResultOnRecordTimeOut: Boolean,
    private val abortSendOnRecordTimeOut: Boolean
) : (() -> Unit){
    override fun invoke(){
        manager.onRecordTimeOut(playStopSound, waitResultOnRecordTimeOut, abortSendOnRecordTimeOut)
    }
}
