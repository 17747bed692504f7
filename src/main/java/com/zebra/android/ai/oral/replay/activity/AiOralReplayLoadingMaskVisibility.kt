/*
 * Switches the loading overlay from a readiness flag: true hides both the animation and the mask
 * container.
 */
package com.zebra.android.ai.oral.replay.activity

import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import unnamed.loadImage

internal class AiOralReplayLoadingMaskVisibility(private val activity: AiOralReplayActivity) {
    suspend operator fun invoke(it: Boolean) = with(activity) {
        if (it) {
            binding.loadingAnim.gone()
            binding.maskContainer.gone()
        } else {
            // On false, the mask image is loaded from the view model's request state before the
            // mask and animation become visible.
            binding.maskView.loadImage(viewModel.requestState)
            binding.maskContainer.visible()
            binding.loadingAnim.visible()
        }
    }
}
