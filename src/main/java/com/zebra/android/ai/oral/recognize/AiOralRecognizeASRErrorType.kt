/*
 * Enumerates the ways speech recognition can fail and maps each case to a shared AiOralError
 * through error().
 */
package com.zebra.android.ai.oral.recognize

import com.zebra.android.ai.oral.AiOralError
import unnamed.AiOralErrors

enum class AiOralRecognizeASRErrorType {

    CONNECTION_FAILED,

    CONNECTION_INTERRUPTED,

    TIMEOUT_NO_RESULT,

    REMOTE_CLOSED_WS,

    PRESENTATION_RECOGNIZE_ERROR_SUBMIT_TYPE_4,

    PRESENTATION_WAIT_SUBMIT_TYPE_5_TIMEOUT;

    fun error(): AiOralError {
        // The when has no else branch, so a new constant will not compile until it is mapped to an
        // AiOralErrors entry.
        return when(this) {
            CONNECTION_FAILED -> AiOralErrors.connectionFailed
            CONNECTION_INTERRUPTED -> AiOralErrors.connectionInterrupted
            REMOTE_CLOSED_WS -> AiOralErrors.remoteClosedWs
            TIMEOUT_NO_RESULT -> AiOralErrors.timeoutNoResult
            PRESENTATION_RECOGNIZE_ERROR_SUBMIT_TYPE_4 -> AiOralErrors.presentationRecognizeErrorSubmitType4
            PRESENTATION_WAIT_SUBMIT_TYPE_5_TIMEOUT -> AiOralErrors.presentationWaitSubmitType5Timeout
        }
    }
}
