package unnamed

import com.vallenix.android.zebraenglish.log.clog.ClogCategory

/** The class room's structured events of one area: each event with its key=value fields. */
class ClientLogger(tag: String, section: String) {
    private val clog = ClogLoggerWrapper(tag, section, ClogCategory.CONAN)

    fun logEvent(event: String, vararg params: Pair<String, Any?>) {
        var line: Clog = clog
        for ((key, value) in params) {
            line = line.forKey(value.toString(), key)
        }
        line.info(event)
    }
}
