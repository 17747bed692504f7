package com.vallenix.android.zebraenglish.webapp.data

import com.zensazo.android.common.data.BaseData

/** Why the store prices of replyData (product ids) could not be read. */
data class StorePriceError(
    val code: Int,
    val msg: String,
    val replyData: List<String>?,
) : BaseData()
