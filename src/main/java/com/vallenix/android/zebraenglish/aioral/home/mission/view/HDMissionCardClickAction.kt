package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.MutableState

class HDMissionCardClickAction(val debounceTime: Long, val onClick: () -> Unit, val lastClickTime: MutableState<Long>) : Function0<Unit> {
    override operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that come within debounceTime of the last accepted one
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            // The time is stamped only for accepted clicks, so ignored taps never extend the
            // window.
            lastClickTime.value = currentTime
        }
    }
}
