/*
 * Bundles the inputs for a phone-number login with a verification code into one BaseData value,
 * with defaults for the optional fields.
 */
package com.vallenix.android.zebraenglish.util

import com.zensazo.android.common.data.BaseData
import unnamed.CacheStore
import unnamed.LoadingDialogHost
import unnamed.LoginListener

/**
 * The default targetUserId is read from the "SubUser" cache store on each construction that omits
 * it.
 */
data class LoginParams(
    val requestOwner: LoadingDialogHost?,
    val countryCode: Int,
    val phone: String,
    val verifyCode: String,
    val channelId: Int,
    val listener: LoginListener?,
    val ignoreGuest: Boolean = false,
    val targetUserId: Int = CacheStore.getStore("SubUser", null).getInt(0, "subUserId"),
    val openFrom: String = "default",
) : BaseData()
