package com.vallenix.zebra.live.common.data

/**
 * Immutable device snapshot; equals, hashCode and copy come from the data class.
 */
data class LiveRoomDeviceInfo(
    val name: String,
    val memory: Long,
    val version: String,
) :BaseData()
