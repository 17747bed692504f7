package unnamed

import android.util.Log
import com.vallenix.android.zebraenglish.log.clog.ClogCategory

/**
 * The structured event log of one area, written through the app's log (tagged with [tag]): each
 * event is its name, the area and the gathered key=value fields.
 */
class ClogLoggerWrapper(
    private val tag: String,
    private val name: String,
    private val category: ClogCategory,
) : Clog {

    override fun forKey(value: String, key: String): Clog = Event().forKey(value, key)

    override fun info(event: String) = Event().info(event)

    override fun warn(event: String) = Event().warn(event)

    override fun error(event: String, vararg keyValues: Any?) = Event().error(event, *keyValues)

    /** One event being gathered. */
    private inner class Event : Clog {
        private val fields = LinkedHashMap<String, String>()

        override fun forKey(value: String, key: String): Clog {
            synchronized(fields) { fields[key] = value }
            return this
        }

        override fun info(event: String) = write(Log.INFO, event)

        override fun warn(event: String) = write(Log.WARN, event)

        override fun error(event: String, vararg keyValues: Any?) {
            for (i in 0 until keyValues.size - 1 step 2) {
                forKey(keyValues[i + 1].toString(), keyValues[i].toString())
            }
            write(Log.ERROR, event)
        }

        private fun write(priority: Int, event: String) {
            val line = synchronized(fields) { fields.entries.joinToString(" ") { "${it.key}=${it.value}" } }
            Logger5.tag(tag).log(priority, "%s [%s/%s] %s", event, name, category.name, line)
        }
    }
}
