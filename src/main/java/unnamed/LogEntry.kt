/*
 * Formats a debug-window log entry as one line.
 */
package unnamed

import com.vallenix.android.zebraenglish.debugWindow.log.LogLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One line of the debug window's log. */
data class LogEntry(val level: LogLevel, val tag: String?, val message: String, val time: Long) {
    /**
     * The time is the device zone's clock to the millisecond, and a null tag leaves nothing
     * between the level's letter and the colon.
     */
    override fun toString(): String =
        "${SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(time))} ${level.name[0]}/${tag.orEmpty()}: $message"
}
