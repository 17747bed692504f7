package com.vallenix.zebraenglish.moment.common.data

import com.zensazo.android.common.data.BaseData

/**
 * The child-protection times from the server: the default daily use in minutes (defTime), the
 * night rest from startBreak to endBreak o'clock, and the seconds of use between eye-rest reminders
 * (succession).
 */
data class ZebraMomentTimeConfig(
    val defTime: Long? = null,
    val startBreak: Long? = null,
    val endBreak: Long? = null,
    val succession: Long? = null,
) : BaseData()
