/*
 * Shows a short-lived network-change tip in tipView and passes network switches to a player's
 * net-diagnosis feature. showNetTip picks the text by status, notifies the listener, shows the
 * tip, aligns its margin with containerView and schedules hideTipRunnable. hideSwitchNetTip
 * cancels that schedule and hides the tip at once. Both paths share one lazily created Runnable,
 * so removeCallbacks can find a pending hide.
 */
package com.vallenix.android.zebraenglish.ui

import com.zebra.android.net.monitor.NetworkType
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import unnamed.NetDiagnoFeatureKey
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zebra.curry.resources.LangUtils
import unnamed.DimensionUtils
import unnamed.ViewSizeUpdater
import unnamed.ZebraStrings

class NetChangeLogic(private val tipView: TextView?, private val containerView: LinearLayout?, private val listener: TipShownListener?) {

    var status = 0

    /**
     * Lazy, so one Runnable instance is reused; removeCallbacks only cancels the same instance
     * that was posted.
     */
    private val hideTipRunnable = lazy {
        Runnable {
            tipView?.visibility = View.GONE
        }
    }

    fun hideSwitchNetTip() {
        // A pending delayed hide is dropped first, then the hide is posted, so it runs on the next
        // turn of the message loop.
        tipView?.removeCallbacks(hideTipRunnable.value)
        tipView?.post(hideTipRunnable.value)
    }

    fun syncTipWithContainer() {
        // With no container nothing changes; otherwise the margin is 8dp while the container is
        // VISIBLE and 0 for INVISIBLE or GONE.
        if (null != containerView) {
            when (containerView.visibility) {
                View.VISIBLE -> {
                    tipView?.let {
                        ViewSizeUpdater.updateMargins(it, DimensionUtils.dp(8), null, null, null)
                    }
                }
                else -> {
                    tipView?.let {
                        ViewSizeUpdater.updateMargins(it, DimensionUtils.dp(0), null, null, null)
                    }
                }
            }
        }
    }

    fun showNetTip(status: Int) {

        val view = tipView
        // Only 0 (the Wi-Fi-switched string) and 1 (the non-Wi-Fi playback string) show a tip; any
        // other status returns before the listener or visibility are touched.
        when (status) {
            0 -> {
                view?.text = wifiSwitchedTip
            }
            1 -> {
                view?.text = nonWifiPlayTip
            }
            else -> return
        }

        // This fires even when tipView is null, since only the text assignment is null-guarded.
        listener?.onTipShown()

        view?.visibility = View.VISIBLE
        syncTipWithContainer()
        tipView?.run {
            // Cancelling first makes a repeated call restart the 2000 ms timer; for example, a
            // second show 1500 ms after the first keeps the tip up for 2000 ms from that second
            // call.
            removeCallbacks(hideTipRunnable.value)
            postDelayed(
                hideTipRunnable.value,
                2000
            )
        }
    }

    companion object {
        /** Hands a network switch under a feature player to its net-diagnosis feature. */
        @JvmStatic
        fun dispatchNetChange(previous: NetworkType, active: NetworkType, videoDelegate: VideoViewDelegate) {
            // Safe call: if no feature is registered under NetDiagnoFeatureKey, the switch is
            // dropped.
            videoDelegate.featuresManager.findFeature<NetDiagnoFeature>(NetDiagnoFeatureKey)?.onNetChange(previous, active)
        }

        /**
         * Both strings are resolved once, when the companion initializes.
         */
        private val wifiSwitchedTip = LangUtils.getString(ZebraStrings.zebra_common_wifi_switched)
        private val nonWifiPlayTip = LangUtils.getString(ZebraStrings.zebra_common_play_video_non_wifi)
    }

    interface TipShownListener {
        fun onTipShown()
    }
}
