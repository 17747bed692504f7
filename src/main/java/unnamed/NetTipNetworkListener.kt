package unnamed

import android.net.Network
import android.net.NetworkCapabilities
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment
import com.zebra.android.net.monitor.NetworkInfo
import com.zebra.android.net.monitor.NetworkType

/**
 * Tells the course video screen's viewer when the network changes under the video: a switch to
 * Wi-Fi (tip 0) or to the mobile network (tip 1).
 */
class NetTipNetworkListener(private val fragment: VideoPlayFragment) : NetworkChangeListener {
    override fun onTypeChanged(networkType: NetworkType, networkType2: NetworkType) {
        when (networkType2) {
            NetworkType.WIFI -> fragment.netChangeLogic?.showNetTip(0)
            NetworkType.CELLULAR -> fragment.netChangeLogic?.showNetTip(1)
            else -> {}
        }
    }

    override fun onAvailable(network: Network) {}

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {}

    override fun onLost(network: Network) {}

    override fun onNetworkInfoChanged(networkInfo: NetworkInfo) {}

    override fun onNoNetwork() {}
}
