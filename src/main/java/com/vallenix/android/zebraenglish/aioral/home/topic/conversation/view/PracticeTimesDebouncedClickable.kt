/*
 * Builds a clickable modifier without indication whose clicks go through
 * PracticeTimesDebounceClick, which clears the shared showTip state. The interaction source and
 * the last-click time are remembered in composition, so the debounce window holds across
 * recompositions even though each composition creates a new click handler.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

private class PracticeTimesDebouncedClickable(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val showTip: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Starting at 0 lets the first click pass, because the current wall-clock time is far
        // beyond any debounce window.
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = PracticeTimesDebounceClick(debounceTime, lastClickTime, showTip)
        )
    }
}
