/*
 * Graphics-layer block that sets offscreen compositing, so the card is rendered into its own
 * buffer before joining the rest.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

internal object PhoneMissionCardGraphicsLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.compositingStrategy = CompositingStrategy.Offscreen
    }
}
