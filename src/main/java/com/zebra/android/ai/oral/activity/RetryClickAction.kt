/*
 * Returns a lambda, so retryAble is checked only when the click happens.
 */
package com.zebra.android.ai.oral.activity

import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zebra.android.ai.oral.data.AiOralRetryReason
import unnamed.logEvent

// 处理重试点击：可重试时隐藏重试视图、重新连接并上报，否则关闭页面。
internal fun retryClickAction(
    reason: AiOralRetryReason,
    activity: AiOralLiveActivity
): () -> Unit = {
    if (reason.retryAble) {
        activity.binding.retryView.gone()
        val viewModel = activity.viewModel
        // Reconnecting in viewModelScope ties the new attempt to the view model's lifetime.
        viewModel.connector.connect(viewModel.viewModelScope)
        logEvent("AIOral/EnteringRoom/UserRetry", "reason" to reason.message)
    } else {
        activity.finish()
    }
}
