/*
 * Function object that routes a back click into the activity's own onBackPressed handling.
 */
package com.zebra.android.ai.oral.activity

// ---- Extracted lambdas from AiOralAgentActivity ----
internal class AiOralAgentBackClick(private val activity: AiOralAgentActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
