package com.vallenix.android.zebraenglish.service

import android.app.Application
import android.content.Intent
import com.vallenix.android.zebraenglish.misc.activity.DebugActivity

/**
 * Opens the developer tools when the device is shaken.
 */
class ShakeCallback(private val app: Application) {
    fun onShake() {
        app.startActivity(Intent(app, DebugActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
