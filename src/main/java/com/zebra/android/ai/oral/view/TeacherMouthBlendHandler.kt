/*
 * Unpacks a blend-shape id and value pair and passes both to the module view's mouth blend setter.
 */
package com.zebra.android.ai.oral.view

internal class TeacherMouthBlendHandler(private val moduleView: AiOralTeacherModuleView) {
    fun handle(pair: Pair<Int, Float>) {
        val (blendShapeId, value) = pair
        AiOralTeacherModuleView.applyMouthBlend(moduleView, blendShapeId, value)
    }
}
