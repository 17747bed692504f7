/*
 * Reacts to player state changes for the quality feature by reading and writing that feature's
 * shared fields. On READY it may set skipSeek, lets the feature handle the state, and then
 * restores the saved position once. On BUFFERING at a high quality it restarts a single tip
 * coroutine in the player scope. PLAYING and PAUSE clear the snapshot and dismiss the poor-network
 * tip, and PAUSE also forwards the state to the feature.
 */
package com.zebra.video.player.features.quality

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.projection.ProjectionServiceApi
import kotlinx.coroutines.launch

class QualityFeatureStateObserver(
    private val feature: QualityFeature
) : Observer<State> {
    
    override fun onChanged(state: State) {
        when (state) {
            State.READY -> {
                // skipSeek is set before onPlayerStateChanged runs, so that handler already sees
                // it.
                if (feature.netDiagnosisFeature?.isNetworkReady() == true) {
                    feature.skipSeek = true
                }
                
                feature.onPlayerStateChanged(state)
                
                if (feature.netDiagnosisFeature?.isNetworkReady() == true) {
                    // A position of 0 means there is nothing to restore. Resetting it to 0 stops a
                    // later READY from seeking again.
                    feature.savedPosition.takeIf { it != 0L }?.let {
                        feature.playController.seekTo(it)
                        feature.savedPosition = 0L
                    }
                }
            }
            
            State.BUFFERING -> {
                // The projection manager is looked up, its result is not used here
                ProjectionServiceApi.getProjectionManager()
                val projectionFeature = feature.projectionFeature
                // A missing projection feature counts as not projecting. The tip runs only once
                // per poorNetworkShown flag, and QUALITY_SD never triggers it.
                if (projectionFeature?.isProjecting() != true &&
                    !feature.poorNetworkShown &&
                    feature.quality in listOf(
                        Quality.QUALITY_UHD,
                        Quality.QUALITY_UD,
                        Quality.QUALITY_HD
                    )
                ) {
                    // Cancelling the previous job keeps repeated BUFFERING events from stacking
                    // several tip coroutines.
                    feature.tipJob?.cancel()
                    feature.tipJob = feature.videoDelegate.playerScope.launch(
                        block = QualityFeatureInitListener(feature)
                    )
                }
            }
            
            State.PLAYING -> {
                // Drops the snapshot image so it no longer covers the playing video.
                feature.snapshotView?.apply {
                    setImageDrawable(null)
                    isVisible = false
                }
                feature.dismissPoorNetworkTip()
            }
            
            State.PAUSE -> {
                feature.snapshotView?.apply {
                    setImageDrawable(null)
                    isVisible = false
                }
                feature.onPlayerStateChanged(state)
                feature.dismissPoorNetworkTip()
            }
            
            else -> {
            }
        }
    }
}
