/*
 * Makes a composable clickable with no ripple, and drops taps that come within debounceTime
 * milliseconds (500 by default) of the last accepted one. Because composed remembers the
 * interaction source and last-click time per call site, the debounce window survives
 * recomposition.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.noRippleAndDebouncedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceTime: Long = 500L,
    onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // Starting at zero lets the first tap through at once.
    val lastClickTime = remember { mutableStateOf(0L) }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = DebouncedClickAction(debounceTime, onClick, lastClickTime)
    )
}
