/*
 * Reacts to a permission outcome on the live agent screen. An audio or camera denial shows a
 * toast, logs an event, then closes the activity after a one-second delay so the toast can be seen
 * first. A cancel logs and closes at once. Any other state is ignored.
 */
package com.zebra.android.ai.oral.activity

import androidx.lifecycle.lifecycleScope
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ui.ZToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringResources
import unnamed.logEvent

// ---- Extracted lambdas from AiOralAgentActivity ----
internal class AiOralPermissionStateHandler(private val activity: AiOralAgentActivity) {
    operator fun invoke(state: AiOralPermissionState) {
        when (state) {
            AiOralPermissionState.AUDIO_DENIED -> {
                ZToast.showResourceText(StringResources.ai_oral_audio_permission_denied)
                logEvent("AIOral/agentLive/audioPermissionDenied")
                // The finish runs in lifecycleScope, so a pending delayed finish is cancelled if
                // the activity is destroyed before the second passes.
                activity.lifecycleScope.launch {
                    delay(1000)
                    activity.finish()
                }
            }

            AiOralPermissionState.CAMERA_DENIED -> {
                ZToast.showResourceText(StringResources.ai_oral_camera_permission_denied)
                logEvent("AIOral/agentLive/cameraPermissionDenied")
                activity.lifecycleScope.launch {
                    delay(1000)
                    activity.finish()
                }
            }

            AiOralPermissionState.CANCEL -> {
                logEvent("AIOral/agentLive/cancelPermissionApplication")
                activity.finish()
            }

            else -> Unit
        }
    }
}
