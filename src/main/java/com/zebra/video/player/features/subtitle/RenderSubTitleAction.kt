/*
 * Loads a subtitle through the feature's optional loader and swaps in a new subtitle view built
 * with the given line limit and typeface.
 */
package com.zebra.video.player.features.subtitle

import android.graphics.Typeface
import com.vallenix.android.zebraenglish.ui.VideoSubtitleView

private class RenderSubTitleAction(
    private val feature: SubtitleFeature,
    private val availableSubtitle: Boolean,
    private val maxLineNum: Int,
    private val typeface: Typeface
) {
    suspend fun render() {
        feature.subtitle = feature.subtitleLoader?.invoke()
        feature.subtitleView =
            VideoSubtitleView(feature.videoDelegate.viewContext).apply {
                setMaxLineNum(maxLineNum)
                setSubtitleTypeface(typeface)
            }
        // Without a subtitle, the new view is kept, but availability is left as it was and
        // updateLayout, which attaches the view, is not called.
        if (feature.subtitle != null) {
            feature.availableSubtitle = availableSubtitle
            feature.updateLayout()
        }
    }

}
