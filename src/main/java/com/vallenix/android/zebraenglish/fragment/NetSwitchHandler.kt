/*
 * Handles a quality-switch tap: it notifies the video monitor, picks a quality code from the label
 * text, applies it through the fragment and hides the network tip container.
 */
package com.vallenix.android.zebraenglish.fragment

import android.view.View
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.R

internal class NetSwitchHandler(
    private val fragment: VideoPlayFragment
) : suspend (CoroutineScope, View?, Boolean?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?, isChecked: Boolean?) {
        fragment.videoMonitor?.onQualitySwitch()
        // The code is 2 when the label equals the good-network string; any other text, including a
        // missing label, gives 1.
        val newQuality = if (fragment.textSwitchQuality?.text == LangUtils.getString(R.string.lesson_good_network)) {
            2
        } else {
            1
        }

        val lastQuality = fragment.mQuality
        val qualityName = fragment.textSwitchQuality?.text.toString()

        fragment.switchQuality(newQuality)
        fragment.isNetTipShowing = false
        fragment.qualityContainer?.visibility = View.GONE
    }
}
