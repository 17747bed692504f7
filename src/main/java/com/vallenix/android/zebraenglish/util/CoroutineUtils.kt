/*
 * Suspends for a delay that only counts time spent while the lifecycle is at least STARTED,
 * waiting on observers while it is below that.
 */
package com.vallenix.android.zebraenglish.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ContinuationResumeObserver
import unnamed.ResumeOnStartObserver

/**
 * A null owner returns at once. Time passes in whole steps: a delay of 1000 with a step of 300
 * takes four steps, 1200 ms in total.
 */
suspend fun LifecycleOwner?.lifecycleAwareDelay(delayMillis: Long, stepMillis: Long) {
    if (this == null) return
    var remainingMillis = delayMillis

    while (remainingMillis > 0) {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            delay(stepMillis)
            remainingMillis -= stepMillis
        } else {
            suspendCancellableCoroutine<Unit> { continuation ->
                this.lifecycle.addObserver(ResumeOnStartObserver(continuation))
            }
        }
    }

    // Even after the time is used up, the function returns only once the owner is STARTED again.
    if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        //结束前等待页面回到STARTED状态
        suspendCancellableCoroutine<Unit> {  continuation ->
            this.lifecycle.addObserver(ContinuationResumeObserver(continuation))
        }
    }
}
