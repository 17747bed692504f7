/*
 * Links a subtitle feature into the control view by showing the subtitle button, setting its image
 * from the feature's active state and routing its clicks through the view. If neither English nor
 * Chinese subtitles are enabled, the button joins the view's control views and stays hidden while
 * locked. Otherwise the view's subtitle quality observer watches the quality live data.
 */
package com.zebra.video.player.features.control

import android.view.View
import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.video.player.videoview.VideoViewDelegate
import unnamed.QualityFeatureKey
import unnamed.StatefulCallback
import unnamed.VideoQualityController
import unnamed.onClick

internal class SubtitleFeatureLinker(
    private val view: DefaultControlView,
    private val delegate: VideoViewDelegate,
) : (StatefulCallback) -> Unit {

    override fun invoke(subtitleFeature: StatefulCallback) {
        view.binding.imageSubtitleButton.visible()
        view.updateSubtitleImage(subtitleFeature.isActive())
        view.binding.imageSubtitleButton.onClick(view.linkSubTitleClick(subtitleFeature))
        // A missing delegate or play data reads as false, so that case takes the early return.
        val engSubtitle = view.videoDelegate?.videoPlayData?.enableEngSubtitle == true
        val chnSubtitle = view.videoDelegate?.videoPlayData?.enableChnSubtitle == true
        if (!engSubtitle && !chnSubtitle) {
            view.controlViews += view.binding.imageSubtitleButton
            view.binding.imageSubtitleButton.visibility = if (view.locked) View.GONE else View.VISIBLE
            return
        }
        // The observer is bound to delegate.viewLifecycleOwner.
        delegate.featuresManager.withFeature(QualityFeatureKey) { qualityFeature: VideoQualityController ->
            qualityFeature.getQualityLiveData().observe(
                delegate.viewLifecycleOwner,
                Observer(view.linkSubTitleQualityObserver(subtitleFeature)),
            )
        }
    }
}
