package com.zebra.android.service.zebraPush.config

import android.content.Context
import org.json.JSONObject
import com.vallenix.android.arouter.ZConfig

/** What the app tells the zebraPush service; registered as /IZebraPushConfig/IZebraPushConfig. */
interface IZebraPushConfig : ZConfig {
    /** The page a push without its own link opens. */
    val defaultPushNativeUrl: String

    /** Shows a push that arrives while the app is in front. */
    fun showInAppNotification(context: Context, title: String, description: String, jsonObject: JSONObject)
}
