/*
 * A callable that opens the exit dialog by passing the activity to showExitDialog.
 */
package com.zebra.android.ai.oral.activity

internal class ExitDialogAction(private val activity: AiOralLiveActivity) : () -> Unit {

    override fun invoke() {
        AiOralLiveActivity.showExitDialog(activity)
    }

}
