package com.vallenix.android.zebraenglish.webapp.data

import com.zensazo.android.common.data.BaseData

/** A title bar button a page asks for: its id (sent back on a tap), text or icon URL. */
data class WebAppButtonInfo(
    val id: Int? = null,
    val text: String? = null,
    val iconUrl: String? = null,
) : BaseData()
