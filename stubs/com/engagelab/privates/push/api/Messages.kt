// Stand-in for the EngageLab push SDK (not served): the messages its receiver hands to the app.
package com.engagelab.privates.push.api

import android.content.Context
import android.os.Bundle

class NotificationMessage(val title: String = "", val content: String = "", val extras: Bundle = Bundle()) {
    override fun toString() = "NotificationMessage(title=$title, content=$content)"
}

class CustomMessage(val content: String = "", val extras: Bundle = Bundle()) {
    override fun toString() = "CustomMessage(content=$content)"
}

class AliasMessage
class MobileNumberMessage
class PlatformTokenMessage
class TagMessage

object MTPushPrivatesApi {
    var initialized = false

    @JvmStatic
    fun init(context: Context) {
        initialized = true
    }
}
