/*
 * Adds a clickable modifier that shows no ripple and drops clicks arriving within debounceTime
 * milliseconds of the last accepted click.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

internal fun Modifier.noRippleAndDebouncedClickable(
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    debounceTime: Long,
    onClick: () -> Unit,
) = composed {
    // composed gives each element its own remembered interaction source and click time, so
    // elements using this modifier do not share a debounce window.
    val interactionSource = remember { MutableInteractionSource() }
    // 记录上次点击时间的状态
    var lastClickTime by remember { mutableStateOf(0L) }
    clickable(
        interactionSource = interactionSource,
        indication = null, // null表示禁用波纹
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role
    ) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click passes. With debounceTime 500, a click at
        // 1000 after one accepted at 700 is dropped.
        if (currentTime - lastClickTime >= debounceTime) {
            onClick()
            lastClickTime = currentTime
        }
    }
}
