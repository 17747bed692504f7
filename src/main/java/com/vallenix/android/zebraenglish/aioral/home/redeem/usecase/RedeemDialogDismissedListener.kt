/*
 * Turns a dialog dismissal into an info log on the use case's logger; the dialog argument itself
 * is never read.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment

/**
 * Listener that logs when redeem dialog is dismissed.
 */
internal class RedeemDialogDismissedListener(private val usecase: RedeemCodeUseCase) : (BaseHomeDialogFragment) -> Unit {
    override fun invoke(dialog: BaseHomeDialogFragment) {
        usecase.logger().info("Redeem dialog dismissed")
    }
}
