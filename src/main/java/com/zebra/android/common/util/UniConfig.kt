/*
 * Holds app-wide configuration: a package mode, third-party app ids and a secret, and a product
 * id. Small helpers answer mode checks.
 */
package com.zebra.android.common.util

import com.zensazo.android.common.data.BaseData

data class UniConfig(
    val mode: PackageMode,
    val weChatAppId: String,
    val buglyAppId: String,
    val buglyTestAppId: String,
    val leboAppId: String,
    val leboAppSecret: String,
    val productId: Int
) : BaseData() {
    enum class PackageMode {
        DEBUG, TEST, ONLINE
    }

    fun isDebug() = mode == PackageMode.DEBUG
    /**
     * True for both DEBUG and TEST.
     */
    fun isNotOnline() = mode != PackageMode.ONLINE
    fun isOnline() = mode == PackageMode.ONLINE
}
