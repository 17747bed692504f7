/*
 * Returns as soon as either of two checkBufferState calls fails; otherwise shows the network tip
 * unless a quality change is pending or mQuality is 2, then clears it after 3 s.
 */
package com.vallenix.android.zebraenglish.fragment

import android.view.View
import kotlinx.coroutines.delay

// 连续两次缓冲检查通过后才显示网络提示
suspend fun VideoPlayFragment.checkToAppearHighQualityHint() {
    var i = 0
    val limit = 2
    while (i < limit) {
        if (!checkBufferState()) return
        i++
    }
    if (!mQualityChanging && mQuality != 2) {
        showNetworkTip(true)
    }
    //提示显示时间
    delay(3000)
    isNetTipShowing = false
    qualityContainer?.visibility = View.GONE
}
