/*
 * Serves as a Float-to-Unit function that passes each received value unchanged to the owning
 * renderer's setFps.
 */
package com.zebra.android.ai.oral.view

import kotlin.jvm.functions.Function1

internal class FpsLimiterCallback(private val owner: AiOralRiveArtboardRender) :
    Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        owner.setFps(p1)
    }
}
