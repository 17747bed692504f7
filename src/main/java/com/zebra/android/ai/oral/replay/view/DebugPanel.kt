/*
 * Overlays a Compose debug panel on the replay screen's root layout, pinned to all four edges of
 * the parent. Its state is built from the replay engine manager and passed to the composable. The
 * panel's visibility follows the state's visibilityFlow while the activity's lifecycle scope is
 * active. The view is added to the root before the constraint set is cloned, so clone captures it.
 */
package com.zebra.android.ai.oral.replay.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DebugPanelState

class DebugPanel(
    activity: AiOralReplayActivity,
    binding: AiOralReplayLayoutBinding,
    manager: ReplayEngineManager
) {
    val debugPanelState = DebugPanelState(manager)
    val composeView = ComposeView(activity).apply {
        // A generated id is required because ConstraintSet refers to views only by id.
        id = View.generateViewId()
        setContent {
            DebugPanelContent(debugPanelState)
        }
    }

    init {
        val root = binding.root

        // 添加到视图树
        root.addView(composeView)

        // 设置全屏约束
        ConstraintSet().apply {
            // Copies the constraints of every existing child first, so applyTo leaves the other
            // views' constraints unchanged.
            clone(root)
            connect(composeView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            connect(composeView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(composeView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(composeView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(root)
        }

        // Each emission switches between VISIBLE and GONE; collection ends when the activity's
        // lifecycle scope is cancelled.
        debugPanelState.visibilityFlow
            .onEach { composeView.visibility = if (it) View.VISIBLE else View.GONE }
            .launchIn(activity.lifecycleScope)
    }
}
