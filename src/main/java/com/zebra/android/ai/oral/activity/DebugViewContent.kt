/*
 * Shows the Walkthrough debug view using the activity's room state and two use cases from its
 * holder.
 */
package com.zebra.android.ai.oral.activity

import androidx.compose.runtime.Composable
import com.zebra.android.ai.oral.usecase.walkthrough.view.Walkthrough
import kotlinx.coroutines.flow.filterNotNull

@Composable
internal fun DebugViewContent(activity: AiOralLiveActivity) {
    // Null rooms are dropped before mapping because the mapper takes non-null Episode values.
    Walkthrough(
        AiOralLiveActivityDebugFlow(
            activity.viewModel.requestState.room.filterNotNull()
        ),
        activity.viewModel.requestState.roomId,
        activity.liveComponent.useCaseHolder.walkthroughUseCase,
        activity.liveComponent.useCaseHolder.chatLoopMonitorUseCase,
    )
}
