/*
 * Holds a device's name, memory amount and version as immutable data.
 */
package com.vallenix.zebra.live.common.data

import com.zensazo.android.common.data.BaseData

data class LiveRoomDeviceInfo(
    val name: String,
    val memory: Long,
    val version: String,
) :BaseData()
