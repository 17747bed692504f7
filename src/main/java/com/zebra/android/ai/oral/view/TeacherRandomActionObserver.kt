/*
 * Collects random-action numbers from the view model and keeps those that pass the active-location
 * filter. A collector passes each one to the companion handler, which writes it into the active
 * rive view's stand_number input.
 */
package com.zebra.android.ai.oral.view

import unnamed.setRiveNumberState

internal class TeacherRandomActionObserver(private val moduleView: AiOralTeacherModuleView) {
    suspend fun observe() {
        moduleView.viewModel.randomActions()
            .filterActiveLocation(moduleView)
            .collect(TeacherRandomActionCollector(moduleView))
    }

    companion object {
        fun onTeacherRandomAction(
            moduleView: AiOralTeacherModuleView,
            value: Int
        ) {
            moduleView.logger.info("onTeacherRandomAction: $value")
            val activeTopRightRiveTarget = moduleView.activeTarget ?: return
            val riveView = activeTopRightRiveTarget.riveView
            // Values that arrive while the view is detached or not playing are dropped, not
            // queued.
            if (!riveView.isAttachedToWindow || !riveView.isPlaying) {
                return
            }

            // Only targets that declare a stand_number input receive the value; other targets just
            // log a warning.
            if (activeTopRightRiveTarget.numberInputs.contains("stand_number")) {
                riveView.setRiveNumberState("stand_number", value.toFloat())
            } else {
                moduleView.logger.warn("onTeacherRandomAction: number input not found in ${activeTopRightRiveTarget.slot}")
            }
        }
    }
}
