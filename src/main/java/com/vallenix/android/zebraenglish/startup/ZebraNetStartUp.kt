/*
 * Initializes networking on the main thread after the Ytk end anchor and ZebraLogStartUp. create
 * maps the device's server mode to a host type and sets the network host from a stored override or
 * from that type's key. It then registers a listener with NetworkStateManager. When a network
 * becomes available or is lost, the listener waits 500 ms in the shared ZebraNetInitHelper scope
 * and then writes Unit into NetworkEvents.events to signal observers.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import com.vallenix.android.network.storage.NetworkStore
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.ServerMode
import com.zebra.android.common.util.Type
import com.zebra.android.net.monitor.NetworkInfo
import com.zebra.android.net.monitor.NetworkStateManager
import com.zebra.android.net.monitor.NetworkType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NetworkChangeListener
import unnamed.NetworkEvents
import unnamed.NetworkTools
import unnamed.StringCheck

// 负责网络模块的初始化
class ZebraNetStartUp : AndroidStartup<Any>() {
  override fun callCreateOnMainThread(): Boolean = true

  override fun create(context: Context): Any? {
    // Any mode other than ONLINE or TEST falls back to Type.DEV.
    var type: Type =
      when(DeviceUtils.getInstance().config.mode) {
        ServerMode.ONLINE -> Type.OL
        ServerMode.TEST -> Type.TST
        else -> Type.DEV
    }

    // A stored host name takes precedence over the mode's default host
    var key: String = type.key.orEmpty()
    val domainName = NetworkStore.getStorageService().getString("host.set.name", "")
    // A blank stored value falls back to key, which orEmpty turns into an empty string when
    // type.key is null.
    NetworkTools.setHost(if (StringCheck.isNotBlank(domainName)) domainName else key)

    NetworkStateManager.getInstance()
      .addListener(object : NetworkChangeListener {
        override fun onAvailable(network: Network) {
          // Reading scope.value creates the scope on first use. Each callback launches its own
          // delayed job, so two quick changes emit two events, each about 500 ms after its
          // trigger.
          ZebraNetInitHelper.scope.value.launch {
            delay(500L)
            NetworkEvents.events.value = Unit
          }
        }

        override fun onLost(network: Network) {
          ZebraNetInitHelper.scope.value.launch {
            delay(500L)
            NetworkEvents.events.value = Unit
          }
        }

        // Only availability and loss emit events; these remaining callbacks do nothing.
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {}

        override fun onNetworkInfoChanged(networkInfo: NetworkInfo) {}

        override fun onNoNetwork() {}

        override fun onTypeChanged(previousType: NetworkType, currentType: NetworkType) {}

      }, null)

    return null
  }

  override fun dependenciesByName(): List<String>? {
    return listOf(
      "com.vallenix.android.zebraenglish.startup.anchor.YtkEndAnchorStartup",
      "com.vallenix.android.zebraenglish.startup.ZebraLogStartUp"
    )
  }
}
