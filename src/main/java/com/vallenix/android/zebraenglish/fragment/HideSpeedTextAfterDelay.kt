/*
 * Suspends 3000 ms before hiding textSpeedTip; cancelling the coroutine during the delay leaves it
 * shown.
 */
package com.vallenix.android.zebraenglish.fragment

import com.vallenix.android.zebraenglish.util.ui.gone
import kotlinx.coroutines.delay

// 三秒后隐藏速度提示
suspend fun VideoPlayFragment.hideSpeedTextAfterDelay() {
    delay(3000)
    textSpeedTip?.gone()
}
