/*
 * Shows or hides the loading mask from a done flag and the engine status. If done is set or the
 * status is IDLE, it hides the mask container and returns early. Any other status binds the view
 * model's request state to the mask view and shows the container.
 */
package com.zebra.android.ai.oral.activity

import android.view.View
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import unnamed.bindState

suspend fun updateMask(self: AiOralAgentActivity, maskTriple: Pair<Boolean, EngineConnectionStatus>) {
    val (done, status) = maskTriple
    if (done || status is EngineConnectionStatus.IDLE) {
        self.binding.maskContainer.gone()
        return
    }
    if (status is EngineConnectionStatus.CONNECTING) {
        self.binding.maskView.bindState(self.viewModel.requestState)
        self.binding.maskContainer.visible()
        self.binding.loadingAnim.visible()
    } else {
        self.binding.maskView.bindState(self.viewModel.requestState)
        self.binding.maskContainer.visible()
        // The early return means done is always false here, so this resolves to VISIBLE, the same
        // as the CONNECTING branch.
        self.binding.loadingAnim.visibility = if (!done) View.VISIBLE else View.GONE
    }
}
