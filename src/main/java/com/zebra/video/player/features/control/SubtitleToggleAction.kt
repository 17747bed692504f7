/*
 * Flips the subtitle state. It takes the opposite of isActive, updates the icon, passes the new
 * state to updateState with false as the first argument, then reports the current language.
 */
package com.zebra.video.player.features.control

import unnamed.StatefulCallback

internal class SubtitleToggleAction(
    private val subtitleFeature: StatefulCallback,
    private val view: DefaultControlView
) : () -> Unit {

    override fun invoke() {
        val newSubtitle = !subtitleFeature.isActive()
        view.setSubtitleImage(newSubtitle)
        subtitleFeature.updateState(false, newSubtitle)
        view.statistics?.reportSubtitleSelected(view.language)
    }
}
