/*
 * Pairs an image URL with a jump link, and either may be null.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class Authentication(
    val imageUrl: String?,
    val jumpUrl: String?
) : BaseData()
