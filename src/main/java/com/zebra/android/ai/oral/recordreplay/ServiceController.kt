package com.zebra.android.ai.oral.recordreplay

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Starts the screen recorder of a replay recording: asks the user to let the app capture the screen
 * (the system's prompt), then starts [ReplayRecorderService] with that grant and waits until it
 * runs. A refused prompt, or a service not running within 10 s, answers false.
 */
class ServiceController(
    private val activity: ComponentActivity,
    private val scope: CoroutineScope,
) {
    suspend fun awaitStart(): Boolean {
        if (ReplayRecorderService.instance != null) return true
        val manager = activity.getSystemService(MediaProjectionManager::class.java) ?: return false
        val grant = suspendCancellableCoroutine<ActivityResult> { continuation ->
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "replayRecordScreenCapture",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                if (continuation.isActive) continuation.resume(result)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(manager.createScreenCaptureIntent())
        }
        val data = grant.data
        if (grant.resultCode != Activity.RESULT_OK || data == null) return false
        ReplayRecorderService.start(activity, grant.resultCode, data)
        return withTimeoutOrNull(10_000L) { ReplayRecorderService.running.first { it != null } } != null
    }
}
