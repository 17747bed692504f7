/*
 * Shows or hides the subtitle button for a language. English checks enableEngSubtitle, and every
 * other language checks enableChnSubtitle, both read from the delegate's play data.
 */
package com.zebra.video.player.features.control

import android.view.View
import com.zebra.video.player.features.quality.Language
import unnamed.StatefulCallback

internal class SubtitleLanguageBinder(
    private val view: DefaultControlView,
    private val subtitleFeature: StatefulCallback
) : (Language) -> Unit {

    override fun invoke(lang: Language) {
        // A missing delegate or missing play data makes the comparison with true fail, so the
        // button is hidden and removed from controlViews.
        if (lang == Language.LANGUAGE_EN) {
            view.binding.imageSubtitleButton.visibility =
                if (!view.locked && view.videoDelegate?.videoPlayData?.enableEngSubtitle == true) View.VISIBLE else View.GONE
            // Membership ignores the lock, so a locked view keeps the button listed while it is
            // GONE.
            if (view.videoDelegate?.videoPlayData?.enableEngSubtitle == true) {
                view.controlViews.add(view.binding.imageSubtitleButton)
            } else {
                view.controlViews.remove(view.binding.imageSubtitleButton)
            }
        } else {
            view.binding.imageSubtitleButton.visibility =
                if (!view.locked && view.videoDelegate?.videoPlayData?.enableChnSubtitle == true) View.VISIBLE else View.GONE
            if (view.videoDelegate?.videoPlayData?.enableChnSubtitle == true) {
                view.controlViews.add(view.binding.imageSubtitleButton)
            } else {
                view.controlViews.remove(view.binding.imageSubtitleButton)
            }
        }
    }
}
