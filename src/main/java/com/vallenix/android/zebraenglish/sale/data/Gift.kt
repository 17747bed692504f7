/*
 * Gift data pairs a nullable title with a nullable list of GiftItem entries, on top of BaseData.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class Gift(
    val title: String?,
    val giftItems: List<GiftItem>?,
) : BaseData()
