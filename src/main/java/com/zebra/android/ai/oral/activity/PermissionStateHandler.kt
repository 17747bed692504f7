/*
 * Maps a permission result to a reaction: each denial shows a toast and logs an event, then goes
 * on in a coroutine, while a cancelled request logs and finishes with no toast or delay.
 */
package com.zebra.android.ai.oral.activity

import androidx.lifecycle.lifecycleScope
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ui.ZToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringResources
import unnamed.logEvent

/**
 * Any other state is ignored. An audio denial closes the room after a second
 * (initViewModelFinishDelay).
 */
internal fun AiOralLiveActivity.handlePermissionState(it: AiOralPermissionState) {
    when (it) {
        AiOralPermissionState.AUDIO_DENIED -> {
            ZToast.showResourceText(StringResources.ai_oral_audio_permission_denied)
            logEvent("AIOral/live/audioPermissionDenied")
            lifecycleScope.launch {
                initViewModelFinishDelay()
            }
        }

        AiOralPermissionState.CAMERA_DENIED -> {
            ZToast.showResourceText(StringResources.ai_oral_camera_permission_denied)
            logEvent("AIOral/live/cameraPermissionDenied")
            // lifecycleScope cancels this coroutine if the activity is destroyed before the delay
            // ends.
            lifecycleScope.launch {
                // Finishing waits 1000 ms, so the toast shows while the screen is still open.
                delay(1000)
                finish()
            }
        }

        AiOralPermissionState.CANCEL -> {
            logEvent("AIOral/live/cancelPermissionApplication")
            finish()
        }

        else -> {

        }
    }
}
