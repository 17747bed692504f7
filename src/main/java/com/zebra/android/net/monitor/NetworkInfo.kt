/*
 * Holds one immutable snapshot of network state: its type, availability, validation, internet
 * capability and the time it was taken.
 */
package com.zebra.android.net.monitor

import com.zensazo.android.common.data.BaseData

/**
 * 网络信息
 */
data class NetworkInfo(
    val networkType: NetworkType,
    val isAvailable: Boolean,
    val isValidated: Boolean,
    val hasInternet: Boolean,
    val timestamp: Long
) : BaseData() {
    companion object
}
