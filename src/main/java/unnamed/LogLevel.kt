package unnamed

import android.util.Log

/** The least priority of the download engine's log lines that are written. */
class LogLevel(val priority: Int) {
    fun allows(priority: Int): Boolean = priority >= this.priority

    companion object {
        @JvmField
        val instance = LogLevel(Log.INFO)
    }
}
