/*
 * Invoking it just shows the fragment's playback control container.
 */
package com.vallenix.android.zebraenglish.fragment

internal class TvItemClickAction(
    private val fragment: VideoPlayFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showControlContainer()
    }
}
