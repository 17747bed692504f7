package com.zebra.video.player.features.netdiagno

import unnamed.ProjectionFeature
import unnamed.ProjectionFeatureKey

/**
 * Keeps the net-diagnosis views out of the way of the TV projection: while the video plays on a
 * TV, a shown failure is held back (status 2, still counted as showing), and it shows again when
 * the projection ends.
 */
object TVProjectionUtil {
    fun observerTVProjection(feature: NetDiagnosisFeature) {
        val delegate = feature.videoDelegate
        delegate.featuresManager.findFeature<ProjectionFeature>(ProjectionFeatureKey)?.getPlayingState()
            ?.observe(delegate.viewLifecycleOwner) { playing ->
                val status = feature.videoFailView.status
                if (playing == true && status.value == 1) status.value = 2
                if (playing != true && status.value == 2) status.value = 1
            }
    }
}
