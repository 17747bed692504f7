/*
 * Sends analytics events through one cached Clog logger of the CONAN category. The entry points on
 * the class, its companion and ClogHelper end in ClogHelper.logEventToCategory or getClogger. Both
 * share the companion's lazily built cloggerMap, so the first call creates the ClogLoggerWrapper
 * and later calls reuse it. Attributes become forKey calls, and the current country is added when
 * it is non-empty.
 */
package com.vallenix.android.zebraenglish.log

import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import com.zebra.curry.resources.LangUtils
import unnamed.AppInfo
import unnamed.Clog
import unnamed.ClogLoggerWrapper

class SlsClog {
    /** The shared instance's form of the companion's logEventToCategory, as its callers call it. */
    fun logEventToCategory(eventId: String, vararg attrs: Pair<String, Any?>) = logEvent(eventId, *attrs)

    object ClogHelper {
        fun getClogger(): Clog {
            return cloggerMap.getOrPut(ClogCategory.CONAN) {
                ClogLoggerWrapper(TAG, TAG, ClogCategory.CONAN)
            }
        }

        @JvmStatic
        fun logEventToCategory(eventName: String, vararg attrs: Pair<String, Any?>) {
            val clogger =
                cloggerMap.getOrPut(ClogCategory.CONAN) {
                    ClogLoggerWrapper(TAG, TAG, ClogCategory.CONAN)
                }

            // Each pair is applied as forKey(value text, key), chained from the previous result;
            // for example "id" to 5 becomes forKey("5", "id"), and a null value becomes the text
            // "null".
            val logger = attrs.fold(clogger) { last, current ->
                last.forKey(current.second.toString(), current.first)
            }

            (if (country.isNotEmpty()) logger.forKey(country, "country") else logger).info(eventName)
        }

        /**
         * Logs the event of a path (such as "/1vn/download") with its attributes.
         */
        fun clogPathAndRecord(path: String, vararg attrs: Pair<String, Any?>) = logEventToCategory(path, *attrs)

        @JvmStatic
        fun getNowInstance(): SlsClog {
            return nowInstance
        }
    }

    companion object {
        private const val TAG = "SLSLog"
        /**
         * Read anew from LangUtils on every access, so a country change shows up in the next
         * event.
         */
        private val country: String
            get() = LangUtils.getCountry()
        private val cloggerMap: MutableMap<ClogCategory, Clog> by lazy { mutableMapOf() }
        val nowInstance by lazy {
            SlsClog()
        }

        @JvmStatic
        fun logEvent(eventId: String, vararg attrs: Pair<String, Any?>) {
            ClogHelper.logEventToCategory(eventId, *attrs)
        }

        @JvmStatic
        fun log(eventId: String, vararg attrs: Pair<String, Any?>) = logEvent(eventId, *attrs)

        fun logEventToCategory(eventId: String, vararg attrs: Pair<String, Any?>) = logEvent(eventId, *attrs)

        @JvmStatic
        fun logAdrPay(detail: String) {
            // Logs the detail under the key message as the event adr_pay.
            ClogHelper.getClogger()
                .forKey(detail, "message")
                .info("adr_pay")
        }

        @JvmStatic
        fun logVideoPlayer(videoUrl: String, msg: String) {
            val logger = ClogHelper.getClogger()
                .forKey(msg, "message")

            logger.forKey(videoUrl, "videoUrl")
            logger.forKey(AppInfo.getNetworkType(), "networkInfo")
            logger.info("videoPlayerInfo")
        }
    }
}
