/*
 * When run, restarts touch handling for the module's Rive view: it cancels the previous touch
 * scope, creates a fresh main-thread scope, and then either records touches or replays recorded
 * ones, depending on isRecordMode. Nothing happens while the module has no Rive view.
 */
package com.zebra.android.ai.oral.view

import com.zebra.android.ai.oral.usecase.rivetouch.RiveTouchRecordUseCase
import com.zebra.android.ai.oral.usecase.rivetouch.RiveTouchReplayUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

class TouchRecordRunnable(
    val moduleView: InteractiveEggModuleView
) : Runnable {
    override fun run() {
        moduleView.riveView?.let { riveView ->
            // Restart touch handling on a fresh main-thread scope
            moduleView.touchScope.cancel()
            // Main.immediate runs work at once when already on the main thread instead of posting
            // it.
            moduleView.touchScope = MainScope() + Dispatchers.Main.immediate
            if (moduleView.isRecordMode) {
                RiveTouchRecordUseCase(
                    moduleView.engineState,
                    moduleView.touchInfos,
                    moduleView.audioSource
                ).start(riveView, moduleView.touchScope)
            } else {
                // Replay states go to touchReplayState and commands to touchReplayCommand; both
                // collectors are attached before replay is called.
                RiveTouchReplayUseCase().apply {
                    replayStates.onEach { state ->
                        moduleView.touchReplayState(riveView, state)
                    }.launchIn(moduleView.touchScope)
                    replayCommands.onEach { command ->
                        moduleView.touchReplayCommand(command)
                    }.launchIn(moduleView.touchScope)
                    replay(
                        moduleView.replayTouchInfos,
                        moduleView.touchScope
                    )
                }
            }
        }
    }
}
