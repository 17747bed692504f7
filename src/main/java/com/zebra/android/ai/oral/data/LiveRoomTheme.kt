/*
 * Live room background settings; each field is optional and defaults to null.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class LiveRoomTheme(
    val hexBackgroundColor: String? = null,
    val backgroundImgURL: String? = null,
    val backgroundImgKey: String? = null
) : BaseData()
