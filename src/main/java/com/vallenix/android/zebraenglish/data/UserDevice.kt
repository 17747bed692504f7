package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

/** The device a user runs the app on, as the server's user-devices endpoint records it. */
data class UserDevice(
    val userId: Int,
    val productId: Int,
    val deviceId: String?,
    val model: String?,
) : BaseData()
