/*
 * A stateless callback taking a nullable LittleMiddleCardInfo. Its body does nothing, so calling
 * it has no effect.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

internal object HDSaleFragmentContentSectionClick : Function1<OralSectionCard, Unit> {

    override fun invoke(it: OralSectionCard) {

    }
}
