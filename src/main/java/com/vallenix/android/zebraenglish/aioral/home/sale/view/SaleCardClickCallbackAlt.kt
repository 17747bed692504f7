/*
 * Behaves the same as SaleCardClickCallback: it holds one card and forwards it to onSaleCardClick
 * on every call, with no other logic.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

/** 另一处单卡点击回调包装，将 card 交给 onSaleCardClick。 */
class SaleCardClickCallbackAlt(
    private val onSaleCardClick: (OralSectionCard) -> Unit,
    private val card: OralSectionCard
) : () -> Unit {
    override fun invoke() = onSaleCardClick(card)
}
