/*
 * Behaves the same as SaleCardExposeCallback: it keeps one card and passes it to onSaleCardExpose
 * every time it is called.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

/** 另一处单卡曝光回调包装，将 card 交给 onSaleCardExpose。 */
class SaleCardExposeCallbackAlt(
    private val onSaleCardExpose: (OralSectionCard) -> Unit,
    private val card: OralSectionCard
) : () -> Unit {
    override fun invoke() = onSaleCardExpose(card)
}
