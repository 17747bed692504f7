/*
 * A shared no-op OralSectionCard handler for places that need a callback but no action.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard

/**
 * 空回调常量，收到卡片后不做任何处理。
 */
val EmptySaleCardAction = object : (OralSectionCard) -> Unit {
    override fun invoke(ignored: OralSectionCard) = Unit
}
