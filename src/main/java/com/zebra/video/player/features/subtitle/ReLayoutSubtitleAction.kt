/*
 * Moves the subtitle view to the top or bottom of its FrameLayout by editing its current layout
 * params: top uses a 40 dp top margin and no padding, bottom uses a 37 dp bottom padding.
 */
package com.zebra.video.player.features.subtitle

import android.view.Gravity
import android.widget.FrameLayout
import unnamed.DimensionUtils

private class ReLayoutSubtitleAction(
    private val feature: SubtitleFeature,
    private val top: Boolean,
) : () -> Unit {
    override fun invoke() {
        val params = feature.subtitleView.layoutParams as FrameLayout.LayoutParams
        if (top) {
            params.gravity = Gravity.TOP
            params.topMargin = DimensionUtils.dpToPx(40)
            feature.subtitleView.setPadding(0, 0, 0, 0)
        } else {
            params.gravity = Gravity.BOTTOM
            feature.subtitleView.setPadding(0, 0, 0, DimensionUtils.dpToPx(37))
        }
    }
}
