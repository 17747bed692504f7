/*
 * A single gift entry with nullable text and a nullable image URL, extending BaseData.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class GiftItem(
    val text: String?,
    val imageUrl: String?,
) : BaseData()
