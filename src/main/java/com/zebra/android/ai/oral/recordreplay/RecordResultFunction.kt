/*
 * Wraps a ThemeDelegate so calling the instance with a message forwards it to
 * applyNativeLayoutForReplayRecording and returns that Result.
 */
package com.zebra.android.ai.oral.recordreplay

import unnamed.OralLiveRoomView.ThemeDelegate

internal class RecordResultFunction(private val receiver: ThemeDelegate) {
    suspend operator fun invoke(msg: String): Result<Unit> {
        return receiver.applyNativeLayoutForReplayRecording(msg)
    }
}
