package unnamed

import android.view.WindowManager

/**
 * The app's default uncaught-exception handler: a BadTokenException first has the main queue
 * searched for pending activity destroys (BadTokenMonitor), then the handler it wraps runs.
 */
class UncaughtExceptionHandlerWrapper(private val wrapped: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (throwable is WindowManager.BadTokenException) {
            BadTokenMonitor.findDestroyMessages(true)
        }
        wrapped?.uncaughtException(thread, throwable)
    }
}
