package com.zebra.android.ai.oral.activity

import androidx.compose.runtime.Composable
import com.zebra.android.ai.oral.usecase.walkthrough.view.WalkthroughViews

/**
 * Renders the walkthrough views for the walkthrough use case held in the activity's use-case
 * holder.
 */
@Composable
internal fun AiOralLiveActivity.WalkthroughMark() {
    WalkthroughViews(useCaseComponent.useCaseHolder.walkthroughUseCase)
}
