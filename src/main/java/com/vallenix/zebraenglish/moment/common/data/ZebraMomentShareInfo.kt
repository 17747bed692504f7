package com.vallenix.zebraenglish.moment.common.data

import com.zensazo.android.common.data.BaseData

/** Where a shared moment leads (path). */
data class ZebraMomentShareInfo(val path: String? = null) : BaseData()
