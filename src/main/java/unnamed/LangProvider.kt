package unnamed

import java.text.SimpleDateFormat

/** The app's language, time zone and date formats, and its strings formatted for them. */
interface LangProvider {
    val timeZoneId: String
    val language: String
    val countryCode: String
    val dateFormatShort: SimpleDateFormat
    val dateFormatLong: SimpleDateFormat
    val dateFormatTime: SimpleDateFormat
    fun getFormattedString(resId: Int, vararg formatArgs: Any): String
}
