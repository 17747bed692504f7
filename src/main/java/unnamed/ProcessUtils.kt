/*
 * Finds the name of the current process once and caches it. From Android P on it asks Application
 * directly; before that it looks for this pid among the running app processes. getProcessName and
 * getCurProcessName return the same value.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** Name of the process this code runs in (the package name for the app's default process). */
object ProcessUtils {
    @Volatile
    private var processName: String? = null

    @JvmStatic
    fun currentProcessName(): String? {
        // A null result is not cached, so a lookup that finds no matching process is tried again
        // on the next call.
        processName?.let { return it }
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager = AppContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        processName = name
        return name
    }

    @JvmStatic
    fun getProcessName(): String? = currentProcessName()

    @JvmStatic
    fun getCurProcessName(): String? = currentProcessName()
}
