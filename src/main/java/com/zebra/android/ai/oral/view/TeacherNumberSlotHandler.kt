/*
 * Sets the blend to 0 for each mouth id of the active target and for the given value. With no
 * target, only the value is zeroed.
 */
package com.zebra.android.ai.oral.view

internal class TeacherNumberSlotHandler(private val moduleView: AiOralTeacherModuleView) {
    fun handle(value: Int) {
        (moduleView.activeTarget?.mouthIds.orEmpty() + value)
            .forEach { blendShapeId ->
                AiOralTeacherModuleView.applyMouthBlend(moduleView, blendShapeId, 0f)
            }
    }
}
