/*
 * Turns an activity result callback into a coroutine resume: the returned ActivityResult is handed
 * to the waiting continuation through resumeSafely.
 */
package com.vallenix.android.zebraenglish.util

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import kotlinx.coroutines.CancellableContinuation

import unnamed.resumeSafely

class ApkInstallerResultCallback(private val continuation: CancellableContinuation<ActivityResult>) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        continuation.resumeSafely(result)
    }
}
