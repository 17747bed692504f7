package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

/** The server's answer on whether the study tab has something unread. */
data class MissionTabUnreadInfo(
    val showRedPoint: Boolean = false,
) : BaseData()
