/*
 * Applies the same state handling as the quality-only observer to the combined
 * quality-and-language feature. On READY and PAUSE the state goes to the quality handler first and
 * then to the language handler. On READY, a network-ready check may set seekPending before the
 * handlers run and then restore savedPosition once. BUFFERING at UD, HD or UHD starts a single
 * hint coroutine when nothing is projecting. PLAYING and PAUSE clear the snapshot and dismiss the
 * tip.
 */
package com.zebra.video.player.features.quality

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.projection.ProjectionServiceApi
import kotlinx.coroutines.launch

class QualityLanguageFeatureStateObserver(
    private val feature: QualityLanguageFeature
) : Observer<State> {
    
    override fun onChanged(state: State) {
        when (state) {
            State.READY -> {
                if (feature.netDiagnoFeature?.isNetworkReady() == true) {
                    // seekPending is set before both handlers run, so each of them can read it.
                    feature.seekPending = true
                }
                
                feature.handleQualityChange(state)
                feature.handleLanguageChange(state)
                
                if (feature.netDiagnoFeature?.isNetworkReady() == true) {
                    // Seeks only for a non-zero saved position and then clears it, so the restore
                    // happens once.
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
                // The hint starts only if projection is not active (a null feature counts as not
                // active), highQualityHintShown is false, and the quality is not QUALITY_SD.
                if (projectionFeature?.isProjecting() != true &&
                    !feature.highQualityHintShown &&
                    feature.currentQuality in listOf(
                        Quality.QUALITY_UD,
                        Quality.QUALITY_HD,
                        Quality.QUALITY_UHD
                    )
                ) {
                    // Any running language job is cancelled first, so at most one hint coroutine
                    // is active.
                    feature.languageJob?.cancel()
                    feature.languageJob = feature.videoDelegate.playerScope.launch(
                        block = QualityLanguageFeatureInitListener(feature)
                    )
                }
            }
            
            State.PLAYING -> {
                feature.snapshotView?.apply {
                    setImageDrawable(null)
                    isVisible = false
                }
                feature.dismissTip()
            }
            
            // Unlike PLAYING, PAUSE also re-runs both change handlers before dismissing the tip.
            State.PAUSE -> {
                feature.snapshotView?.apply {
                    setImageDrawable(null)
                    isVisible = false
                }
                feature.handleQualityChange(state)
                feature.handleLanguageChange(state)
                feature.dismissTip()
            }
            
            else -> {
            }
        }
    }
}
