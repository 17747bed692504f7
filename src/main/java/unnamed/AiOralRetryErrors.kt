package unnamed

import com.zebra.android.ai.oral.AiOralError

/** The errors of a room's initialisation when the user retries it (AiOralErrors has the first try's). */
object AiOralRetryErrors {
    @JvmField
    val fetchRoomConfig = AiOralError("retryRoomConfig")

    @JvmField
    val clientVersionLow = AiOralError("retryClientVersionLow")
}
