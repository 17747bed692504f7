/*
 * Pairs one round's time range and inventory with a required numeric timeType.
 */
package com.vallenix.android.zebraenglish.sale.data

import com.zensazo.android.common.data.BaseData

data class PromotionActivityRound(
    val timeRange: TimeRange?,
    val inventoryInfo: InventoryInfo?,
    val timeType: Int
) : BaseData()
