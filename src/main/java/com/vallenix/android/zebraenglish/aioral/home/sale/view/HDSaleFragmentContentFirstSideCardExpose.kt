/*
 * A stateless callback taking a nullable LittleMiddleCardInfo. Its body does nothing, so calling
 * it has no effect.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo

internal object HDSaleFragmentContentFirstSideCardExpose :
    Function1<LittleMiddleCardInfo?, Unit> {
    override fun invoke(info: LittleMiddleCardInfo?) {

    }
}
