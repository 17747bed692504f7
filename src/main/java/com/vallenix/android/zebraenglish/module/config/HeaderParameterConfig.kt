/*
 * Supplies a fixed name and a header attribute map. The map is filled at construction and
 * refreshed on each getAttributes call.
 */
package com.vallenix.android.zebraenglish.module.config

import com.zebra.biz.home.support.HomeSupportServiceApi
import java.util.concurrent.ConcurrentHashMap
import unnamed.NamedAttributes
import unnamed.TimeZoneUtils

class HeaderParameterConfig : NamedAttributes {
    override fun getName(): String = appName

    @get:JvmName("appNameValue")
    private val appName: String by lazy { "Zebra" }

    /**
     * The same map instance is returned each time. replace only updates keys that already exist,
     * and both keys are added at construction, so every call overwrites both values.
     */
    override fun getAttributes(): ConcurrentHashMap<String, String> {
        return headerParams.apply {
            replace(
                "deviceRegisterTime",
                HomeSupportServiceApi.homeDialogHelper.getDeviceRegisterTime().toString()
            )
            replace(
                "timezone",
                TimeZoneUtils.getTimeZone()
            )
        }
    }

    /**
     * Seeds both keys so that the replace calls in getAttributes always take effect.
     */
    private val headerParams = ConcurrentHashMap<String, String>().apply {
        put("deviceRegisterTime", HomeSupportServiceApi.homeDialogHelper.getDeviceRegisterTime().toString())
        put("timezone", TimeZoneUtils.getTimeZone())
    }

}
