/*
 * Decides from a load-finished flag and the engine status whether the loading mask, and its
 * animation, are shown.
 */
package com.zebra.android.ai.oral.activity

import android.view.View
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import unnamed.updateMask

private suspend fun updateMaskVisibility(
    pair: Pair<Boolean, EngineConnectionStatus>,
    activity: AiOralLiveActivity
) {
    val (isLoadConnectFinished, status) = pair
    with(activity) {
        // A finished load or an idle engine hides the whole mask and returns early.
        if (isLoadConnectFinished || status is EngineConnectionStatus.IDLE) {
            binding.maskContainer.gone()
            return
        }
        when (status) {
            is EngineConnectionStatus.CONNECTING -> {
                // Both remaining branches refresh the mask from the view model's requestState
                // before showing it.
                binding.maskView.updateMask(viewModel.requestState)
                binding.maskContainer.visible()
                binding.loadingAnim.visible()
            }

            else -> {
                binding.maskView.updateMask(viewModel.requestState)
                binding.maskContainer.visible()
                // Reaching here means isLoadConnectFinished is false, so this sets the animation
                // to VISIBLE.
                binding.loadingAnim.visibility = if (!isLoadConnectFinished) View.VISIBLE else View.GONE
            }
        }
    }
}
