/*
 * Supplies language codes, Chinese-style date formatters and resource string formatting to
 * LangProvider users. The formatters and the default language are created once, lazily, and every
 * later read returns that same instance.
 */
package com.vallenix.android.zebraenglish.module.config

import com.zebra.curry.resources.LangUtils
import unnamed.AppContext
import unnamed.LangProvider
import java.text.SimpleDateFormat
import java.util.Locale

class LangUtilsConfig : LangProvider {

    /**
     * Returns the language code of Locale.SIMPLIFIED_CHINESE, "zh", and not a zone identifier.
     */
    override val timeZoneId: String
        get() = defaultLanguage

    /**
     * Gives an empty string when LangUtils reports no current locale.
     */
    override val language: String
        get() = LangUtils.getCurrentLocale()?.language.orEmpty()

    /**
     * Yields the same "zh" value as timeZoneId.
     */
    override val countryCode: String
        get() = Locale.SIMPLIFIED_CHINESE.language

    /**
     * Uses single-digit month and day, so the 5th of March renders as "3月5日". The long format pads
     * both fields, giving "03月05日".
     */
    override val dateFormatShort: SimpleDateFormat
        get() = monthDayFormat

    override val dateFormatLong: SimpleDateFormat
        get() = doubleMonthDayFormat

    override val dateFormatTime: SimpleDateFormat
        get() = monthDayYearFormat

    /**
     * Formats with Locale.ENGLISH so digits do not follow the device locale. With no arguments the
     * raw string is returned, so a literal % in it is left as is instead of being parsed.
     */
    override fun getFormattedString(resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isNotEmpty()) {
            String.format(
                Locale.ENGLISH,
                AppContext.application.getString(resId),
                *formatArgs
            )
        } else {
            AppContext.application.getString(resId)
        }

    private val monthDayFormat by lazy {
        SimpleDateFormat("M月d日", Locale.CHINA)
    }
    private val doubleMonthDayFormat by lazy {
        SimpleDateFormat("MM月dd日", Locale.CHINA)
    }
    /**
     * Prefixes the year to the short format, so the 5th of March renders as the year followed by
     * "年3月5日".
     */
    private val monthDayYearFormat by lazy {
        SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    }
    private val defaultLanguage by lazy {
        Locale.SIMPLIFIED_CHINESE.language
    }
}
