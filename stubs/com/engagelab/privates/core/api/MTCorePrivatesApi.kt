// Stand-in for the EngageLab push SDK (not served). The settings the app gives are kept; the
// registration id is made once per install and kept in the app's preferences, as the SDK keeps the
// one its server gives.
package com.engagelab.privates.core.api

import android.content.Context
import java.util.UUID

object MTCorePrivatesApi {
    var appKey: String? = null
    var appChannel: String? = null
    var debugMode = false
    var address: Address? = null

    @JvmStatic
    fun configAppKey(context: Context, appKey: String) {
        this.appKey = appKey
    }

    @JvmStatic
    fun configAppChannel(context: Context, channel: String) {
        appChannel = channel
    }

    @JvmStatic
    fun configDebugMode(context: Context, debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun configAddress(context: Context, address: Address) {
        this.address = address
    }

    @JvmStatic
    fun getRegistrationId(context: Context): String {
        val prefs = context.getSharedPreferences("engagelab.push", Context.MODE_PRIVATE)
        return prefs.getString("rid", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("rid", it).apply()
        }
    }
}

class Address {
    var host: String? = null
    var port = 0
    var reportUrl: String? = null

    fun setDefaultHost(host: String) = apply { this.host = host }
    fun setDefaultPort(port: Int) = apply { this.port = port }
    fun setDefaultReportUrl(url: String) = apply { reportUrl = url }
}

class WakeMessage
