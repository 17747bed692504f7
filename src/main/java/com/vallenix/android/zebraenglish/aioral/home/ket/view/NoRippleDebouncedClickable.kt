/*
 * Builds a clickable modifier that shows no ripple and debounces clicks. It remembers an
 * interaction source and a last-click time, then wires both into a DebouncedCardClickAction.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class NoRippleDebouncedClickable(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Starting at 0 lets the first click pass; because it is remembered, the timestamp
        // survives recomposition, so the debounce window holds across redraws.
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,  // 🎯 核心：设置为null去掉扩散效果，但保留interactionSource
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = DebouncedCardClickAction(
                debounceTime,
                onClick,
                lastClickTime
            )
        )
    }
}
