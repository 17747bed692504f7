/*
 * Pairs a nullable countdown tag type with its content text.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.data

import com.zensazo.android.common.data.BaseData

data class CountdownTag(
    val type: String?,
    val content: String?
): BaseData()
