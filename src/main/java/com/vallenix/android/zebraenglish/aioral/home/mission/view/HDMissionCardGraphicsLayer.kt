/*
 * Graphics-layer block that sets offscreen compositing, so the layer's content is drawn into an
 * offscreen buffer before it is composited.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

private object HDMissionCardGraphicsLayer : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.compositingStrategy = CompositingStrategy.Offscreen
    }
}
