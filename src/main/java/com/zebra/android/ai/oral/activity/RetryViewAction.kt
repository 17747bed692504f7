/*
 * A no-argument action bound to a retry reason and the activity. If the reason allows retrying, it
 * hides the retry view, reconnects and logs a user-retry event with the reason's message.
 * Otherwise it finishes the activity.
 */
package com.zebra.android.ai.oral.activity

import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zebra.android.ai.oral.data.AiOralRetryReason
import unnamed.logEvent

class RetryViewAction(
    val reason: AiOralRetryReason,
    val self: AiOralAgentActivity,
) : () -> Unit {
    override fun invoke() {
        if (reason.retryAble) {
            self.binding.retryView.gone()
            // Launching in viewModelScope ties the connection attempt to the view model's
            // lifetime.
            self.viewModel.connector.connect(self.viewModel.viewModelScope)
            logEvent(
                "AIOral/EnteringRoom/UserRetry",
                "reason" to reason.message,
            )
        } else {
            self.finish()
        }
    }
}
