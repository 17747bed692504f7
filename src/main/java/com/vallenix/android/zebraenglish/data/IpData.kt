package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

/** This device's public IP, as the feedback service sees it. */
data class IpData(
    var ip: String = "",
) : BaseData()
