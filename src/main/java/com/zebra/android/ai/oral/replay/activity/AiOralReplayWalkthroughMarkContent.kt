/*
 * Composable content that draws the walkthrough mark from the walkthrough use case held by the
 * module manager.
 */
package com.zebra.android.ai.oral.replay.activity

import androidx.compose.runtime.Composable
import com.zebra.android.ai.oral.usecase.walkthrough.view.walkthroughMark
import unnamed.IReplayWalkthroughUseCase

internal class AiOralReplayWalkthroughMarkContent(private val activity: AiOralReplayActivity) {
    @Composable
    operator fun invoke() {
        val useCaseHolder = activity.moduleManager.useCaseHolder
        // The cast throws a ClassCastException if the held use case does not implement
        // IReplayWalkthroughUseCase.
        walkthroughMark(useCaseHolder.walkthroughUseCase as IReplayWalkthroughUseCase)
    }
}
