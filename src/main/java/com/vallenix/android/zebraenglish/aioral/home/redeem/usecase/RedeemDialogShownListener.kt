package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import unnamed.AppDialog

/**
 * Listener that logs when redeem dialog is shown.
 */
internal class RedeemDialogShownListener(private val usecase: RedeemCodeUseCase) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        // The dialog argument is unused; only the event is logged.
        usecase.logger.info("Redeem dialog shown")
    }
}
