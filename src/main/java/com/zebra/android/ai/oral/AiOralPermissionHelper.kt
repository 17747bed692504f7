package com.zebra.android.ai.oral

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The permissions a replay recording needs before it starts: the replay's sound is captured with
 * the screen, which needs RECORD_AUDIO.
 */
class AiOralPermissionHelper(
    private val context: Context,
    private val requestIfMissing: Boolean,
) {
    /** Throws a SecurityException naming the first permission not granted. */
    fun checkPermissions() {
        val missing = listOf(Manifest.permission.RECORD_AUDIO).firstOrNull {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing != null) {
            throw SecurityException("Permission not granted: $missing")
        }
    }
}
