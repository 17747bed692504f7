/*
 * On click, shows the top controls if the container is gone and otherwise hides them, always with
 * animation.
 */
package com.zebra.android.ai.oral.replay.activity

import android.view.View

internal class AiOralReplayToggleTopViewsClick(private val activity: AiOralReplayActivity) {
    operator fun invoke() {
        activity.moduleManager.aiOralReplayProgressPresenter.toggleDynamicView(
            activity.binding.dynamicTopContainer.visibility == View.GONE, true
        )
    }
}
