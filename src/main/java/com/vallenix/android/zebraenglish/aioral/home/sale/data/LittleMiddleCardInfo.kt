/*
 * Describes a little-middle card's title, description, background and small images, jump URL and
 * nullable login flag.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import com.zensazo.android.common.data.BaseData

data class LittleMiddleCardInfo(
    val title: String?,
    val description: String?,
    val bgImageUrl: String?,
    val littleImageUrl: String?,
    val jumpUrl: String?,
    val needLogin: Boolean?
): BaseData()
