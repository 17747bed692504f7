/*
 * Adds a click handler to a modifier that shows no press indication and drops repeated clicks.
 * Because it uses composed, each modified element gets its own remembered interaction source and
 * last-click time, so separate elements are debounced independently.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

internal fun Modifier.noRippleAndDebouncedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceTime: Long = 500L,
    onClick: () -> Unit,
) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // Starts at zero, so the very first click passes the check.
    val lastClickTime = remember { mutableStateOf(0L) }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            // Ignore clicks that arrive within debounceTime of the last accepted one
            val now = System.currentTimeMillis()
            if (now - lastClickTime.value >= debounceTime) {
                onClick()
                // Only accepted clicks update the time, so rapid tapping cannot keep pushing the
                // window forward; e.g. with 500 ms, taps at 1000, 1300 and 1600 ms fire at 1000
                // and 1600.
                lastClickTime.value = now
            }
        }
    )
}
