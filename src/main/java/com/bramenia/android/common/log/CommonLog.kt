/*
 * Log record with a URL, version, parameter object and timestamp, where Gson's @Expose marks the
 * serialized fields. Builder gathers string parameters, then build adds the product ID and app
 * version and stamps the time from CommonLogClient's sync clock.
 */
package com.bramenia.android.common.log

import com.google.gson.Gson
import com.google.gson.annotations.Expose

class CommonLog(@field:Expose val url: String) {

    @Expose
    var version: Int = 1

    @Expose
    var params: Any = emptyMap<String, String>()

    @Expose
    var timestamp: Long = -1L

    var enabled: Boolean = false

    companion object {

        val gson: Gson by lazy(CommonLogGsonInitializer)
    }

    class Builder(url: String) {

        private val log = CommonLog(url)

        private val params: MutableMap<String, String> = mutableMapOf()

        internal var productId: Int = 0

        internal var appVersion: String = ""


        /**
         * Caller params go in first, so productId and appVersion overwrite same-named keys. For
         * example, a caller "productId" of "9" with productId 3 yields "3". Repeated calls reuse
         * the same map and CommonLog.
         */
        fun build(params: Map<String, String>?): CommonLog {
            val m = this.params.also { map ->
                params?.let { map.putAll(it) }
                map["productId"] = "$productId"
                map["appVersion"] = appVersion
            }
            return log.apply {
                this.params = m
                this.timestamp = CommonLogClient.syncClock.currentTimeMillis()
            }
        }

        fun addParam(key: String, value: String) {
            this.params[key] = value
        }

    }
}
