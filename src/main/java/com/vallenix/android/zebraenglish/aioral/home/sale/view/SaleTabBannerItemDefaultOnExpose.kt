/*
 * Supplies a no-argument callback object that does nothing when invoked.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

private object SaleTabBannerItemDefaultOnExpose : () -> Unit {
    override fun invoke() = Unit
}
