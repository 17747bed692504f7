/*
 * Routable push configuration. It gives a default native deep link and no-op init and in-app
 * notification hooks. The default link is rebuilt with Uri.Builder each time it is read.
 */
package com.zebra.android.service.zebraPush.config

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import org.json.JSONObject
import unnamed.TreeLogger

@Route(path = "/IZebraPushConfig/IZebraPushConfig")
class ZebraPushConfig : IZebraPushConfig {

    /**
     * Sets the tag on TreeLogger.tree every time it is called, then returns that tree.
     */
    private fun getLogTree() = TreeLogger.tree.also { it.tag("ZebraPushConfig") }

    override val defaultPushNativeUrl: String
        get() {
            val params = mapOf("index" to "0")
            val builder = Uri.Builder().scheme("native").authority("homeTab")
            for ((key, value) in params) {
                builder.appendQueryParameter(key, value)
            }
            return builder.build().toString()
        }

    override fun init(context: Context?) {

    }

    override fun showInAppNotification(
        context: Context,
        title: String,
        description: String,
        jsonObject: JSONObject
    ) {

    }
}
