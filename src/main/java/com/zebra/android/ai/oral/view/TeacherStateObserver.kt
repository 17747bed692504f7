/*
 * Launches two collectors on the view model's location state in the caller's scope, one for slot
 * indices and one for mouth blends. Each drops consecutive repeats and values that fail the
 * active-location filter before calling its handler.
 */
package com.zebra.android.ai.oral.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class TeacherStateObserver(private val moduleView: AiOralTeacherModuleView) {
    /**
     * Each call launches two more collectors, so calling it twice on a live scope doubles every
     * handler call.
     */
    fun start(scope: CoroutineScope) {
        moduleView.viewModel.locationState()
            .slotIndices()
            .distinctUntilChanged()
            .filterActiveLocation(moduleView)
            .onEach { value ->
                TeacherNumberSlotHandler(moduleView).handle(value)
            }
            .launchIn(scope)

        moduleView.viewModel.locationState()
            .mouthBlends()
            .distinctUntilChanged()
            .filterActiveLocation(moduleView)
            .onEach { blend ->
                TeacherMouthBlendHandler(moduleView).handle(blend)
            }
            .launchIn(scope)
    }
}
