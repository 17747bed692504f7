/*
 * Asks MqttLinkHelper to link whenever a broadcast arrives while the active network is connected.
 */
package com.vallenix.android.zebraenglish.mqtt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/** Opens the MQTT link again when the network comes back. */
class MqttNetworkStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected == true) {
            // handleMqttLink returns early when no user is logged in or a link is already active,
            // so repeated broadcasts open no second link.
            MqttLinkHelper.handleMqttLink()
        }
    }
}
