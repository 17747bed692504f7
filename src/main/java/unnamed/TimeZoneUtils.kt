package unnamed

import java.util.TimeZone

/** The device's time zone as the app sends it to its server and web pages: its id, e.g. "Asia/Shanghai". */
object TimeZoneUtils {

    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id
}
