/*
 * Stock counts as two non-null Ints, total and left, so both must be supplied when built.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class InventoryInfo(
    val totalCount: Int,
    val leftCount: Int
) : BaseData()
