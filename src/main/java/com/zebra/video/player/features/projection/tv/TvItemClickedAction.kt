/*
 * Callback that calls showControlView with false and the tag onTVItemClicked, or does nothing
 * without projectionControl.
 */
package com.zebra.video.player.features.projection.tv

import unnamed.TvProjectionFeatureImpl

internal class TvItemClickedAction(
    private val feature: TvProjectionFeatureImpl
) : () -> Unit {
    override fun invoke() {
        feature.projectionControl?.showControlView(
            false,
            "onTVItemClicked"
        )
    }
}
