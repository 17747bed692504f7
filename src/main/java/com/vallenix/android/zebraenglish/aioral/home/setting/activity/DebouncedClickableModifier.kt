/*
 * Adds a click handler without ripple to a modifier; it passes the fixed entry to the callback and
 * drops taps that come sooner than debounceTime after the last accepted tap.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class DebouncedClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val onClick: (SettingEntry) -> Unit,
    private val entry: SettingEntry
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Remembered, so the last accepted time survives recomposition at this call site instead
        // of resetting to 0.
        val lastClickTime = remember { mutableStateOf(0L) }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null, // no ripple indication
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role
        ) {
            val currentTime = System.currentTimeMillis()
            // For example, with debounceTime 500 and a tap accepted at 1000, a tap at 1400 is
            // ignored and one at 1500 runs.
            if (currentTime - lastClickTime.value >= debounceTime) {
                onClick(entry)
                // The time is stamped only on accepted taps, so ignored taps don't extend the
                // wait.
                lastClickTime.value = currentTime
            }
        }
    }
}
