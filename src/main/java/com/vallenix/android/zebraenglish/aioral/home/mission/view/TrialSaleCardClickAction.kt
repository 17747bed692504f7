/*
 * Turns the two-argument sale card click callback into a no-argument function by holding one unit
 * and card, so every call passes that same pair to onClickSaleCard.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

internal class TrialSaleCardClickAction(
    private val onClickSaleCard: (unit: AiOralUnit, saleCard: AiOralSaleCard) -> Unit,
    private val unit: AiOralUnit,
    private val saleCard: AiOralSaleCard
) :
    () -> Unit {
    override fun invoke() {
        onClickSaleCard(unit, saleCard)
    }
}
