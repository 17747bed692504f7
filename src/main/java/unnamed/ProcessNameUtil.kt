package unnamed

import android.app.Application
import android.os.Build
import java.io.File

/**
 * The name of the process this code runs in: the app's package for the main process,
 * package:suffix for the others.
 */
object ProcessNameUtil {
    @JvmStatic
    fun getCurrentProcessName(): String? = getProcessName()

    @JvmStatic
    fun getProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                File("/proc/self/cmdline").readText().trimEnd('\u0000')
            } catch (e: Exception) {
                null
            }
        }
}
