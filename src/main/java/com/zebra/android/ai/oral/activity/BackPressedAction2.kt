package com.zebra.android.ai.oral.activity

// ---- Extracted lambdas from AiOralAgentActivity ----
private class BackPressedAction2(private val activity: AiOralAgentActivity) : () -> Unit {
    override fun invoke() {
        // Identical to AiOralAgentBackClick; both call the activity's back handling.
        activity.onBackPressed()
    }
}
