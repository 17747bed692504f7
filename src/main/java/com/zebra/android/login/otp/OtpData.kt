/*
 * Holds one OTP result: a phone prefix, message, timestamp and status.
 */
package com.zebra.android.login.otp

import com.zensazo.android.common.data.BaseData

data class OtpData(
    val phonePrefix: String?,
    val message: String?,
    val timestamp: Long,
    val status: Int
) : BaseData()
