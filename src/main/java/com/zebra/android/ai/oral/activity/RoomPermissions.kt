package com.zebra.android.ai.oral.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zebra.android.ai.oral.AiOralPermissionState
import kotlinx.coroutines.flow.MutableStateFlow

/** The request code of the live and agent rooms' microphone and camera request. */
internal const val REQUEST_ROOM_PERMISSIONS = 1001

private val ROOM_PERMISSIONS = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

/** Asks for the microphone and camera the room lacks; with both granted, the state is ALL_GRANTED at once. */
internal fun Activity.requestRoomPermissions(state: MutableStateFlow<AiOralPermissionState?>) {
    val missing = ROOM_PERMISSIONS.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        state.value = AiOralPermissionState.ALL_GRANTED
    } else {
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQUEST_ROOM_PERMISSIONS)
    }
}

/** The room's permission state for the request's answer. */
internal fun roomPermissionState(permissions: Array<out String>, grantResults: IntArray): AiOralPermissionState {
    // No answer at all: the user left the dialog.
    if (permissions.isEmpty()) return AiOralPermissionState.CANCEL
    val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
    return when {
        Manifest.permission.RECORD_AUDIO in denied -> AiOralPermissionState.AUDIO_DENIED
        Manifest.permission.CAMERA in denied -> AiOralPermissionState.CAMERA_DENIED
        else -> AiOralPermissionState.ALL_GRANTED
    }
}
