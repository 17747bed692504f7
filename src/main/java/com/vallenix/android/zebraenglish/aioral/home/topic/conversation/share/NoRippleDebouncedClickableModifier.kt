/*
 * Builds a clickable Modifier that shows no indication and, on a tap, logs and calls onDismiss.
 * Taps within debounceTime milliseconds of the last accepted one are ignored. The interaction
 * source and last-click time are remembered, so they persist across recompositions at the place
 * where invoke is called.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import unnamed.ShareLogger

private class NoRippleDebouncedClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Starting at 0 lets the first tap pass for any debounceTime smaller than the current
        // epoch milliseconds.
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = {
                val now = System.currentTimeMillis()
                if (now - lastClickTime.value >= debounceTime) {
                    ShareLogger.log("mask clicked")
                    onDismiss.invoke()
                    // The timestamp is set after onDismiss returns, so if onDismiss throws, the
                    // next tap is not debounced.
                    lastClickTime.value = now
                }
            }
        )
    }
}
