/*
 * A callable that routes a close action to the activity's onBackPressed.
 */
package com.zebra.android.ai.oral.activity

internal class BackPressedCloseAction(private val activity: AiOralLiveActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }

}
