/*
 * Binds a unit and sale card to the sale-card click callback, giving a no-argument handler that
 * reports that exact pair each time it runs.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

internal class SaleCardClickAction(
    private val onClickSaleCard: (AiOralUnit, AiOralSaleCard) -> Unit,
    private val unit: AiOralUnit,
    private val saleCard: AiOralSaleCard,
) : () -> Unit {
    override fun invoke() {
        onClickSaleCard(unit, saleCard)
    }
}
