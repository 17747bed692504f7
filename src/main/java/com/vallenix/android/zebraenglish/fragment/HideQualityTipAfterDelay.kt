/*
 * After 2 s, hides qualityContainer and clears isShowingQualityTip before netChangeLogic resyncs
 * its tip against that container state.
 */
package com.vallenix.android.zebraenglish.fragment

import android.view.View
import kotlinx.coroutines.delay

// 2秒后隐藏清晰度提示
suspend fun VideoPlayFragment.hideQualityTipAfterDelay() {
    delay(2000)
    qualityContainer?.visibility = View.GONE
    isShowingQualityTip = false
    netChangeLogic?.syncTipWithContainer()
}
