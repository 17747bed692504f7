/*
 * Binds one practice unit to an exposure callback, so calling the object with no arguments reports
 * that unit.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit

private class CardExposureAction(private val onExposure: (KetPracticeUnit) -> Unit, private val unit: KetPracticeUnit) :
    () -> Unit {
    override fun invoke() {
        onExposure(unit)
    }
}
