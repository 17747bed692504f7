/*
 * Binds one OralAbility to the card click handler, so a no-argument click callback can pass that
 * ability.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import com.vallenix.android.zebraenglish.aioral.home.misc.data.OralAbility

internal class OralAbilityCardClick(
    private val onClickOralAbilityCard: (OralAbility) -> Unit,
    private val oralAbility: OralAbility,
) : () -> Unit {
    override fun invoke() {
        onClickOralAbilityCard(oralAbility)
    }
}
