/*
 * Passes network diagnosis events to the TV projection view, and always updates the view on the UI
 * thread. A lost network always marks it unavailable. If the view is null, nothing happens.
 */
package com.zebra.video.player.features.projection.tv

import com.vallenix.android.zebra.downloadcomponent.misc.runOnUiThread
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature
import unnamed.NetworkTools
import unnamed.TvProjectionFeatureImpl

class TvNetDiagnosisListener(private val feature : TvProjectionFeatureImpl) : NetDiagnoFeature.NetDiagnosisListener {
    override fun onNetworkChange() {
        // On a network change, the view counts as available only while Wi-Fi is connected.
        if (!NetworkTools.isWifiConnected()) {
            runOnUiThread {
                feature.tvProjectionView?.onNetworkUnavailable()
            }
        } else {
            runOnUiThread {
                feature.tvProjectionView?.onNetworkAvailable()
            }
        }
    }

    override fun onLostNetwork() {
        runOnUiThread {
            feature.tvProjectionView?.onNetworkUnavailable()
        }
    }
}
