/*
 * Describes one banner's image, link and nullable login flag.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import com.zensazo.android.common.data.BaseData

/**
 * The private id still counts in the generated equals and hashCode.
 */
data class BannerInfo(
    private val id: Int,
    val imageUrl: String?,
    val link: String?,
    val needLogin: Boolean?
) : BaseData()
