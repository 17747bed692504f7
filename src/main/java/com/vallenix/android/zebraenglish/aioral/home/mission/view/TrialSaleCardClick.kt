/*
 * Debounced click callback: each call runs onClick only if debounceTime ms have passed since the
 * last handled call, which is recorded in the caller-owned lastClickTime.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.MutableState

private class TrialSaleCardClick(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>,
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.value >= debounceTime) {
            onClick()
            lastClickTime.value = now
        }
    }
}
