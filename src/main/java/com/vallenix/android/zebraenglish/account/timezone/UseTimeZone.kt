package com.vallenix.android.zebraenglish.account.timezone

import com.zensazo.android.common.data.BaseData

/** The time zone the server now keeps for the user. */
data class UseTimeZone(val timezoneId: String? = null, val timeZoneOffset: String? = null) : BaseData()
