/*
 * Launches one collector in the given scope. It passes each web instruction from the view model,
 * in emission order, to a single shared instruction handler.
 */
package com.zebra.android.ai.oral.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class WebTeacherInstructionObserver(private val moduleView: AiOralTeacherModuleView) {
    fun start(scope: CoroutineScope) {
        WebTeacherInstructionHandler(moduleView)
            .let { handler ->
                moduleView.viewModel
                    .webInstructions()
                    .onEach(handler::handle)
                    .launchIn(scope)
            }
    }
}
