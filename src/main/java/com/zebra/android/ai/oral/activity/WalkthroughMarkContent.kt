/*
 * Composable function object that renders WalkthroughView with the walkthrough use case taken from
 * the activity view model's use case holder.
 */
package com.zebra.android.ai.oral.activity

import androidx.compose.runtime.Composable
import com.zebra.android.ai.oral.usecase.walkthrough.view.WalkthroughView

// ---- Extracted lambdas from AiOralAgentActivity ----
private class WalkthroughMarkContent(private val activity: AiOralAgentActivity) {
    @Composable
    operator fun invoke() {
        WalkthroughView(activity.viewModel.useCaseHolder.walkthroughUseCase)
    }
}
