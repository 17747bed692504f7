package com.zebra.video.player.features.netdiagno

import com.zebra.android.net.monitor.NetworkType
import unnamed.LifecycleAware

/**
 * The player's network diagnosis: the fail view, the loading view and the network tip, and the features that
 * hear of network changes through it.
 */
interface NetDiagnoFeature : LifecycleAware {
    fun isFailShowing(): Boolean

    fun refreshNetTip()

    /** Shows the fail view again for the current state, after an overlay has covered it. */
    fun refreshDiagnoseView()

    fun hideNetTip()

    /** Starts the wait for the video again and clears a shown failure. */
    fun resetDiagnosis()

    fun addListener(listener: NetDiagnosisListener)

    /** The device moved from one network to another (NONE: it lost the network). */
    fun onNetChange(previous: NetworkType, active: NetworkType)

    interface NetDiagnosisListener {
        fun onNetworkChange()

        fun onLostNetwork()
    }
}
