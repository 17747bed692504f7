/*
 * Configures the quality and language buttons from a VideoQualityController each time it is
 * invoked. It writes whether the feature is enabled into the shared BooleanRef, then sets each
 * button's visibility from that flag, the option count and the lock state, and keeps controlViews
 * in step. It then wires clicks to QualityClickAction and QualityLanguageRefreshAction, and
 * observes the controller's quality-name and language LiveData against the delegate's view
 * lifecycle owner, so updates arrive only while that lifecycle is active.
 */
package com.zebra.video.player.features.control

import android.view.View
import androidx.lifecycle.Observer
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlin.jvm.internal.Ref
import unnamed.QualityLanguageFeatureType
import unnamed.ViewClickBinder
import unnamed.VideoQualityController

internal class QualityLanguageBinder(
    private val support: Ref.BooleanRef,
    private val view: DefaultControlView,
    private val delegate: VideoViewDelegate
) : (VideoQualityController) -> Unit {

    override fun invoke(qualityLanguageFeature: VideoQualityController) {
        // The flag is written into the shared ref rather than returned, so the holder of the ref
        // can read it after this call.
        support.element = view.features.contains(QualityLanguageFeatureType)
        // The quality button is only offered when there is more than one quality to pick from.
        val supportQuality = support.element && qualityLanguageFeature.qualityOptions().size > 1
        view.binding.textQualityButton.visibility =
            if (supportQuality && !view.locked) View.VISIBLE else View.GONE
        view.binding.textLanguageButton.visibility =
            if (support.element && !view.locked) View.VISIBLE else View.GONE
        // Membership in controlViews follows support only and ignores the lock; for example, with
        // two options on a locked view the button is GONE but still added.
        if (supportQuality) {
            view.controlViews.add(view.binding.textQualityButton)
        } else {
            view.controlViews.remove(view.binding.textQualityButton)
        }

        if (support.element) {
            view.controlViews.add(view.binding.textLanguageButton)
        } else {
            view.controlViews.remove(view.binding.textLanguageButton)
        }

        ViewClickBinder.bindClick(
            view.binding.textQualityButton,
            QualityClickAction(delegate, qualityLanguageFeature, view)
        )

        qualityLanguageFeature.qualityNameLiveData().observe(
            delegate.viewLifecycleOwner,
            Observer(QualityNameObserver(view))
        )

        ViewClickBinder.bindClick(
            view.binding.textLanguageButton,
            QualityLanguageRefreshAction(qualityLanguageFeature, view, delegate)
        )

        qualityLanguageFeature.qualityLanguageLiveData().observe(
            delegate.viewLifecycleOwner,
            Observer(QualityLanguageSelectedHandler(view, qualityLanguageFeature))
        )
    }
}
