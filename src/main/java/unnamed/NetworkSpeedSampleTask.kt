package unnamed

import com.vallenix.android.network.util.NetworkSpeedMonitorUtils
import java.util.TimerTask

/** One sample of the network speed each time the timer fires. */
class NetworkSpeedSampleTask : TimerTask() {
    override fun run() {
        NetworkSpeedMonitorUtils.updateSpeed()
    }
}
