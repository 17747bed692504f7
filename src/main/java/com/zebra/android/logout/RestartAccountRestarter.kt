package com.zebra.android.logout

import com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.ActivityLifecycleMonitor

private fun restartAccount() {
    // Any exception from this block, including the one above, surfaces as a fresh
    // NullPointerException.
    runCatching {
        // fails while an activity is still held by the lifecycle monitor
        if (ActivityLifecycleMonitor.activityRef?.get() != null) {
            throw NullPointerException()
        }
    }.onFailure {
        throw NullPointerException()
    }
}
