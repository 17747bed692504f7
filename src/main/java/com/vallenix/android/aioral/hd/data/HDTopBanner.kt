/*
 * Holds one top banner's display and link fields; all but redDot are nullable and may be absent.
 */
package com.vallenix.android.aioral.hd.data

import com.zensazo.android.common.data.BaseData

data class HDTopBanner(
    val imageUrl: String?,
    val jumpUrl: String?,
    val ratio: String?,
    val title: String?,
    val redDot: Boolean,
    val frogTopBannerValue: String?,
    val needLogin: Boolean?,
) : BaseData()
