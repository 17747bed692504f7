/*
 * Binds one OralSectionCard to a click handler and gives back a no-argument callback. Each call
 * passes that same card to onSaleCardClick.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

/**
 * 单卡点击回调包装，将 card 交给 onSaleCardClick。
 */
class SaleCardClickCallback(
    private val onSaleCardClick: (OralSectionCard) -> Unit,
    private val card: OralSectionCard
) : () -> Unit {
    override fun invoke() = onSaleCardClick(card)
}
