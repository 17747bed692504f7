/*
 * Image data that pairs a nullable image URL with a nullable jump URL, extending BaseData.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class ImageBody(
    val imageUrl: String?,
    val jumpUrl: String?
) : BaseData()
