/*
 * A callback that copies the title of each received quality onto the quality button text.
 */
package com.zebra.video.player.features.control

import com.zebra.video.player.features.quality.Quality

internal class QualityLanguageTitleObserver(private val view: DefaultControlView) :
    (Quality) -> Unit {
    override fun invoke(it: Quality) {
        view.binding.textQualityButton.text = it.title
    }
}
