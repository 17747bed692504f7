package com.vallenix.android.zebraenglish.aioral.home.activity

import androidx.compose.runtime.MutableState

/**
 * 节流点击回调：距上次触发超过 debounceTime 毫秒时才调用 onClickCustomerService
 *
 * @param debounceTime 节流时间间隔（毫秒）
 * @param lastClickTime 上次触发的时间戳
 * @param onClickCustomerService 点击回调
 */
internal class CustomerServiceDebouncedClickAction(
    val debounceTime: Long,
    val lastClickTime: MutableState<Long>,
    val onClickCustomerService: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // For example, with debounceTime 1000 and the last click at 5000, a click at 5999 is
        // ignored and one at 6000 runs.
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClickCustomerService()
            // The time is updated only when the callback actually ran, so rejected clicks do not
            // extend the wait.
            lastClickTime.value = currentTime
        }
    }
}
