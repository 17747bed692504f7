/*
 * Function object that forwards an action-button click to AiOralAgentActivity.onActionButtonClick,
 * passing the held activity.
 */
package com.zebra.android.ai.oral.activity

// ---- Extracted lambdas from AiOralAgentActivity ----
private class ActionButtonClickHandler(private val activity: AiOralAgentActivity) : () -> Unit {
    override fun invoke() {
        AiOralAgentActivity.onActionButtonClick(activity)
    }
}
