package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment

/**
 * Listener that logs when redeem dialog is shown.
 */
internal class RedeemDialogShownListener(private val usecase: RedeemCodeUseCase) : (BaseHomeDialogFragment) -> Unit {
    override fun invoke(dialog: BaseHomeDialogFragment) {
        // The dialog argument is unused; only the event is logged.
        usecase.logger().info("Redeem dialog shown")
    }
}
