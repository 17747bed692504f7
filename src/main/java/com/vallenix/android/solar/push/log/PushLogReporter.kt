/*
 * Reports a push arrival by posting form-encoded fields to the given URL. It parses the push data
 * as JSON and takes pushExtension and pushTaskId from it. It then adds the active channel from
 * PushManager and fixed product and device fields. The request is sent on a GlobalScope IO
 * coroutine, so the caller returns without waiting. Blank or invalid JSON input returns before any
 * network work starts.
 */
package com.vallenix.android.solar.push.log

import android.content.Context
import android.os.Build
import android.util.Log
import com.vallenix.android.solar.push.PushPrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.PushManager
import unnamed.PushLogInfo
import unnamed.encodeParameters
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

object PushLogReporter {
    @JvmStatic
    fun reportPushArrival(context: Context?, urlPath: String, pushData: String) {
        if (pushData.isBlank()) {
            return
        }
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(pushData)
        } catch (e: JSONException) {
            return
        }
        // With no active channel, the channel field is sent as "-1". A missing pushTaskId is also
        // sent as "-1", and a missing pushExtension as an empty string.
        val channel = PushManager.activeChannel?.channel ?: -1
        val pushExtension = jsonObject.optString("pushExtension")
        val pushTaskId = jsonObject.optInt("pushTaskId", -1)
        val reportArrivalParams = mapOf(
            "_productId" to 536.toString(),
            "channel" to channel.toString(),
            "pushExtension" to pushExtension,
            "pushTaskId" to pushTaskId.toString(),
            "device" to "android",
            "platform" to "android${Build.VERSION.SDK_INT}"
        )

        // A null context throws NullPointerException here, before the request is launched.
        val sharedPreferences = context!!.applicationContext.getSharedPreferences(
            "solar.push.reference", Context.MODE_PRIVATE
        )
        val pushLogStr = sharedPreferences.getString("key.push.log.info", "")
        // A stored value that Gson cannot parse yields null instead of an exception.
        val pushLogInfo = try {
            PushPrefStore.gsonLazy.value.fromJson(pushLogStr, PushLogInfo::class.java)
        } catch (ignore: Exception) {
            null
        }

        GlobalScope.launch(Dispatchers.IO) {
            var conn: HttpURLConnection? = null
            try {
                val realUrl = URL(urlPath)
                conn = realUrl.openConnection() as HttpURLConnection
                conn.setRequestMethod("POST")
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.setRequestProperty("Charset", "UTF-8")
                conn.connect()
                val paramsStr = reportArrivalParams.encodeParameters()
                val output = DataOutputStream(conn.outputStream)
                output.write(paramsStr.toByteArray(Charset.forName("UTF-8")))
                output.flush()
                output.close()
                // Reading responseCode makes the connection wait for the server's reply; the value
                // itself is not used.
                conn.responseCode
            } catch (ex: IOException) {
                Log.e("UrlConnectionUtil", "post error", ex)
            } finally {
                // Runs on success and on IOException; other exceptions also pass through here
                // before leaving the coroutine.
                conn?.disconnect()
            }
        }
    }

}
