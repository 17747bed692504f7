package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

/** The user's coins: the total, what may still be earned today, and today's limit. */
data class UserPoint(
    var point: Int = 0,
    var pointRemainToday: Int = 0,
    var dailyUserPointLimit: Int = 0,
    var updatedTime: Long = 0L,
) : BaseData()
