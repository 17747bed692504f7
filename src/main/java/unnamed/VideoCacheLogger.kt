package unnamed

import android.util.Log
import com.danikula.videocache.Logger

/**
 * The video cache's log printer: its lines go to the app's log under the VideoCache tag.
 */
class VideoCacheLogger : Logger.Printer {
    override fun log(level: Logger.LoggerLevel, message: String) {
        val priority = when (level) {
            Logger.LoggerLevel.DEBUG -> Log.DEBUG
            Logger.LoggerLevel.INFO -> Log.INFO
            Logger.LoggerLevel.WARN -> Log.WARN
            Logger.LoggerLevel.ERROR -> Log.ERROR
        }
        TreeLogger.tree.log(priority, "VideoCache", message)
    }
}
