/*
 * Ends the live screen on a connection status: it routes to the room's report URL and finishes,
 * or, without one, shows an animated completion view. The status is only logged.
 */
package com.zebra.android.ai.oral.activity

import android.view.animation.AnimationUtils
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.view.AiOralCompleteView
import unnamed.R
import unnamed.RoomBackgroundBinder

internal fun handleConnectionStatus(activity: AiOralLiveActivity, it: EngineConnectionStatus) {
    val reportUrl =
        activity.viewModel.requestState.roomConfig.value?.reportUrl
    activity.logTree.info("call reportUrl: $it")
    val url = reportUrl
    // A null room config, a null URL or an empty URL all take the completion-view branch.
    if (!url.isNullOrEmpty()) {
        ZebraActivityRouter.routeWithEmptyExtra(url)
        activity.finish()
    } else {
        activity.binding.completeContainer.visible()
        AiOralCompleteView(activity).let {
            RoomBackgroundBinder.bindBackground(it.backgroundIv, activity.viewModel)
            activity.binding.completeContainer.addView(it)
            val anim = AnimationUtils.loadAnimation(
                activity, R.anim.ai_oral_complete_in_anim
            )
            it.startAnimation(anim)
        }
        // Hides the dynamic top area and shows the back button once the completion view is added.
        activity.binding.dynamicTopContainer.gone()
        activity.binding.backIv.visible()
    }
}
