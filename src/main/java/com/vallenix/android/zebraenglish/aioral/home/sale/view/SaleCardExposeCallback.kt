/*
 * Binds one OralSectionCard to an expose handler, giving the caller a no-argument callback that
 * reports that card each time it runs.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

/**
 * 单卡曝光回调包装，将 card 交给 onSaleCardExpose。
 */
class SaleCardExposeCallback(
    private val onSaleCardExpose: (OralSectionCard) -> Unit,
    private val card: OralSectionCard
) : () -> Unit {
    override fun invoke() = onSaleCardExpose(card)
}
