/*
 * Configures the speed button from an ISpeedFeature. It sets the shared support flag, toggles the
 * button's visibility and its controlViews membership, then binds its click to
 * SpeedFeatureRefreshAction.
 */
package com.zebra.video.player.features.control

import android.view.View
import com.zebra.video.player.features.speed.ISpeedFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlin.jvm.internal.Ref
import unnamed.SpeedFeatureKey
import unnamed.ViewClickBinder

internal class SpeedFeatureBinder(
    private val support: Ref.BooleanRef,
    private val view: DefaultControlView,
    private val delegate: VideoViewDelegate
) : (ISpeedFeature) -> Unit {

    override fun invoke(speedFeature: ISpeedFeature) {
        // Needs the speed feature key and at least one speed; a null speeds list counts as zero,
        // so it turns the button off.
        support.element = view.features.contains(SpeedFeatureKey) &&
            (speedFeature.getSpeeds()?.size ?: 0) > 0
        val show = support.element && !view.locked
        view.binding.textSpeedButton.visibility = if (show) View.VISIBLE else View.GONE
        // controlViews follows support only, so a locked view keeps the button listed while it is
        // GONE.
        if (support.element) {
            view.controlViews.add(view.binding.textSpeedButton)
        } else {
            view.controlViews.remove(view.binding.textSpeedButton)
        }

        ViewClickBinder.bindClick(
            view.binding.textSpeedButton,
            SpeedFeatureRefreshAction(delegate, speedFeature, view)
        )
    }
}
