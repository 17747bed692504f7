/*
 * Binds one practice unit to an item-click callback, so a call with no arguments passes that unit
 * on.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

internal class GridItemClickAction(private val onItemClick: (KetPracticeUnit) -> Unit, private val unit: KetPracticeUnit) :
    () -> Unit {
    override fun invoke() = onItemClick(unit)
}
