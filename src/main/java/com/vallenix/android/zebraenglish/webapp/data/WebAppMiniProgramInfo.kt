package com.vallenix.android.zebraenglish.webapp.data

import com.zensazo.android.common.data.BaseData

/** A WeChat mini program a page shares, with the web page WeChat opens where it has none. */
data class WebAppMiniProgramInfo(
    val miniProgramId: String? = null,
    val miniProgramType: Int = 0,
    val path: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val fallbackUrl: String? = null,
) : BaseData()
