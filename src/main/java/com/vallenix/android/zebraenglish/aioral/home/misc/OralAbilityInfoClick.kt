/*
 * Binds one OralAbility to the info click handler, so a no-argument click callback can pass that
 * ability.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import com.vallenix.android.zebraenglish.aioral.home.misc.data.OralAbility

internal class OralAbilityInfoClick(
    private val onClickOralAbilityInfo: (OralAbility) -> Unit,
    private val oralAbility: OralAbility,
) : () -> Unit {
    override fun invoke() {
        onClickOralAbilityInfo(oralAbility)
    }
}
