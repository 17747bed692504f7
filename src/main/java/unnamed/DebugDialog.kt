package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zebra.android.common.util.DeviceUtils

/** Notes for developers: shown as a toast in a debug build, and always written to the log. */
object DebugDialog {
    private const val TAG = "DebugDialog"

    @JvmStatic
    fun show(message: String) {
        log(message)
        if (DeviceUtils.getInstance().config.isDebug()) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(AppContext.getApplication(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun log(message: String) = log(TAG, message)

    @JvmStatic
    fun log(tag: String, message: String) = TreeLogger.tag(tag).d(message)
}
