package com.vallenix.android.zebraenglish.moment.data.clipBoard

import com.zensazo.android.common.data.BaseData

/** What a command copied from a shared moment opens: a title and the page it leads to. */
data class ClipBoardData(val title: String? = null, val url: String? = null) : BaseData()
