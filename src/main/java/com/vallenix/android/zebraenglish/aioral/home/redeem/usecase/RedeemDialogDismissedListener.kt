package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import unnamed.AppDialog

/**
 * Listener that logs when redeem dialog is dismissed.
 */
internal class RedeemDialogDismissedListener(private val usecase: RedeemCodeUseCase) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        // Logs only; the dialog is neither inspected nor changed here.
        usecase.logger.info("Redeem dialog dismissed")
    }
}
