/*
 * Shows a short bottom-left message when the network switches, choosing the Wi-Fi or non-Wi-Fi
 * hint from a code of 0 or 1. Showing it hides the player's control view if that view is up, sets
 * the text padding from the controller's visibility, and schedules the tip to hide after 2
 * seconds. postHideSwitchNetTip queues the hide right away instead. videoDelegate must be set
 * before either call.
 */
package com.zebra.video.player.features.netdiagno

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zebra.curry.resources.LangUtils
import com.zebra.video.player.databinding.FeatureNetworkTipViewBinding
import com.zebra.video.player.videoview.VideoViewDelegate
import unnamed.ControlFeatureKey
import unnamed.R
import unnamed.VideoControlView
import unnamed.dp
import unnamed.updateTextPadding

internal class NetworkTipView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    companion object {
        /**
         * Resolved once, when the companion is first used.
         */
        private val wifiSwitchHint = LangUtils.getString(R.string.zebra_common_wifi_switched)
        private val nonWifiSwitchHint = LangUtils.getString(R.string.zebra_common_play_video_non_wifi)
    }

    private val binding = FeatureNetworkTipViewBinding.inflate(LayoutInflater.from(context), this)
    lateinit var videoDelegate: VideoViewDelegate

    var switchState = 0

    fun updateNetTips(switchState: Int) {
        when (switchState) {
            0 -> binding.textSwitchNet.text = wifiSwitchHint
            1 -> binding.textSwitchNet.text = nonWifiSwitchHint
            else -> return
        }
        videoDelegate.featuresManager.withFeature(ControlFeatureKey.DEFAULT) { it: VideoControlView ->
            if (it.isControllerAppear) {
                it.hideControllerView(false,"network tip show, hide control")
            }
        }
        visibility = View.VISIBLE
        // 控制器出现的时候，文本需要有左右padding
        updateTextMargin()
        // Removing the pending hide first makes a second tip restart the 2000 ms countdown, so the
        // first tip's timer cannot hide it early.
        binding.textSwitchNet.removeCallbacks(hideSwitchNetTipRunnable)
        binding.textSwitchNet.postDelayed(hideSwitchNetTipRunnable, 2000)
    }

    /**
     * The lazy delegate yields one Runnable instance, so removeCallbacks matches what was posted.
     */
    private val hideRunnable = lazy { Runnable { visibility = View.GONE } }
    private val hideSwitchNetTipRunnable: Runnable by hideRunnable

    private fun resetHideSwitchNetTip() {
        binding.textSwitchNet.removeCallbacks(hideSwitchNetTipRunnable)
        // The delayed hide is dropped and an immediate one is queued on the view's message queue.
        binding.textSwitchNet.post(hideSwitchNetTipRunnable)
    }

    fun postHideSwitchNetTip() {
        resetHideSwitchNetTip()
    }

    fun updateTextMargin() {
        val paddingHorizontal = if (videoDelegate.featuresManager.hasFeature(ControlFeatureKey.DEFAULT) &&
            videoDelegate.featuresManager.findFeature<VideoControlView>(ControlFeatureKey.DEFAULT)?.isControllerAppear == true
        ) {
            // 8 dp on each side when the default control feature exists and is showing, otherwise
            // 0.
            8f.dp
        } else {
            0f.dp
        }
        binding.textSwitchNet.updateTextPadding(horizontal = paddingHorizontal)
    }
}
