/*
 * Flow collector that passes each emitted random-action number, with its module view, to the
 * observer's companion handler.
 */
package com.zebra.android.ai.oral.view

import kotlinx.coroutines.flow.FlowCollector

internal class TeacherRandomActionCollector(
    private val moduleView: AiOralTeacherModuleView
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        TeacherRandomActionObserver.onTeacherRandomAction(moduleView, value)
    }
}
