package com.vallenix.android.zebraenglish.aioral.home.activity

import androidx.compose.runtime.MutableState

/**
 * 节流点击回调：距上次触发超过 debounceTime 毫秒时才调用 onClick
 *
 * @param debounceTime 节流时间间隔（毫秒）
 * @param onClick 点击回调
 * @param lastClickTime 上次触发的时间戳
 */
internal class DebouncedClickAction(
    val debounceTime: Long,
    val onClick: () -> Unit,
    val lastClickTime: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // A click passes once at least debounceTime ms have elapsed. For example, with
        // debounceTime 500, a click 300 ms later is dropped.
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            // The time is recorded only after onClick returns, so a throwing callback leaves the
            // next click unthrottled.
            lastClickTime.value = currentTime
        }
    }
}
