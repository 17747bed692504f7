package com.zebra.android.ai.oral.data

import com.zebra.android.ai.oral.AiOralError

/**
 * Why entering or staying in an AI-oral room failed, thrown by the room's initialisation and shown
 * by the room's retry view: a retryable reason offers "retry", the others only "OK".
 */
sealed class AiOralRetryReason(
    val aiOralError: AiOralError?,
    val retryAble: Boolean,
    cause: Throwable? = null,
) : Exception(cause) {

    /** The reason's name and its error code, e.g. "ClientVersionLow(1003)". */
    override val message: String
        get() = "${javaClass.simpleName}(${aiOralError?.code.orEmpty()})"

    /** The device's system is too old for the room. */
    class SystemLow(aiOralError: AiOralError? = null) : AiOralRetryReason(aiOralError, false)

    /** The app is older than the room's minVersion: only an upgrade helps. */
    class ClientVersionLow(aiOralError: AiOralError) : AiOralRetryReason(aiOralError, false)

    /** Too little free space for the room's resources; the check runs again on retry. */
    class DiskSpaceInsufficient(aiOralError: AiOralError) : AiOralRetryReason(aiOralError, true)

    /** The room's config could not be fetched. */
    class FetchRoomConfigFailed(aiOralError: AiOralError, exception: Throwable? = null) :
        AiOralRetryReason(aiOralError, true, exception)

    /** Reasons of the live rooms only. */
    sealed class LiveRetryReason(aiOralError: AiOralError?, retryAble: Boolean) :
        AiOralRetryReason(aiOralError, retryAble) {

        /** The server closed the room. */
        class RoomClosed(aiOralError: AiOralError?) : LiveRetryReason(aiOralError, false)

        /** The class is over: the room shows its finished screen. */
        object RoomFinished : LiveRetryReason(null, false)
    }
}
