/*
 * Function object taking a nullable LittleMiddleCardInfo; invoke ignores the argument, null
 * included, and does nothing at all.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo

internal object PhoneSaleFragmentContentDefaultOnSecondSideCardClick: (LittleMiddleCardInfo?) -> Unit {
    override fun invoke(info: LittleMiddleCardInfo?) {
    }
}
