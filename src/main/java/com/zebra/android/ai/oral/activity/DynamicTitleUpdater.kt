/*
 * Shows the current room's episode name in the dynamic title view, and clears the text when the
 * room or its name is null.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.AiOralRoom

// ---- Extracted lambdas from AiOralAgentActivity ----
internal class DynamicTitleUpdater(private val activity: AiOralAgentActivity) {
    operator fun invoke(it: AiOralRoom?) {
        activity.binding.dynamicTitleTv.text = it?.episodeName ?: ""
    }
}
