/*
 * Binds a click callback to one practice unit, so calling it with no arguments passes that unit to
 * the callback.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

internal class UnitClickAction(
    private val onItemClick: (KetPracticeUnit) -> Unit,
    private val unit: KetPracticeUnit
) : () -> Unit {
    override fun invoke() {
        onItemClick(unit)
    }
}
