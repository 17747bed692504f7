/*
 * Connects the control bar to a quality feature when invoked. It writes to the shared BooleanRef
 * whether switching is supported, then shows or hides the quality button and adds it to or removes
 * it from controlViews to match. Each click launches a collection of the title flow, and the
 * quality LiveData keeps the button text equal to the current title.
 */
package com.zebra.video.player.features.control

import android.view.View
import com.zebra.video.player.features.quality.QualityFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.QualityFeatureKey
import unnamed.ViewClickBinder

internal class QualityFeatureLinker(
    private val support: Ref.BooleanRef,
    private val view: DefaultControlView,
    private val delegate: VideoViewDelegate
) : (QualityFeature) -> Unit {
    override fun invoke(qualityFeature: QualityFeature) {
        // Support needs QualityFeatureKey among the view's features and more than one quality.
        // With exactly one quality (size 1), the result is false and the button is hidden.
        support.element =
            view.features.contains(QualityFeatureKey) && qualityFeature.getSupportedQualities().size > 1
        view.binding.textQualityButton.visibility =
            if (support.element && !view.locked) View.VISIBLE else View.GONE
        if (support.element) {
            view.controlViews.add(view.binding.textQualityButton)
        } else {
            view.controlViews.remove(view.binding.textQualityButton)
        }

        ViewClickBinder.bindClick(view.binding.textQualityButton) {
            delegate.playerScope.launch {
                qualityFeature.getTitleFlow().collect(QualityTextCollector(view))
            }
        }

        qualityFeature.getQualityLiveData().observe(delegate.viewLifecycleOwner) {
            view.binding.textQualityButton.text = it.title
        }
    }
}
