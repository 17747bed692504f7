/*
 * Function object taking a non-null OralSectionCard; invoke ignores the card it is given and has
 * no effect.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

internal object PhoneSaleFragmentContentDefaultOnSaleCardExpose: (OralSectionCard) -> Unit {
    override fun invoke(it: OralSectionCard) {
    }
}
