/*
 * On every network state change, rereads the SIM operator from the TelephonyManager into
 * deviceInfo.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import com.bramenia.android.network.state.observable.NetworkStateType

class SimOperatorNetworkListener(@JvmField val deviceInfo: DeviceInfo) : NetworkStateListener {
    override fun onNetworkStateChanged(newState: NetworkStateType) {
        // Any exception from the lookup or cast stores null instead of propagating.
        deviceInfo.simOperator = try {
            (deviceInfo.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        } catch (e: Exception) {
            null
        }
    }
}
