package com.vallenix.android.zebraenglish.aioral.home.sale.view

/**
 * Adapts onClickBack to Function0; every invoke calls it exactly once, with no filtering of
 * repeats.
 */
class HDSaleFragmentContentBackAction(
    private val onClickBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClickBack()
    }

}
