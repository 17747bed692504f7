/*
 * Builds a clickable modifier that shows no visual indication and whose clicks are debounced
 * through HDMissionCardClickAction. invoke must run during composition, because the interaction
 * source and the last-click time are remembered at its call site. As a result the debounce window
 * stays in effect across recompositions.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class HDMissionCardViewClickable(
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val debounceTime: Long,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Starting at 0 lets the first click through, since the current wall-clock time is far
        // beyond any normal debounceTime.
        val lastClickTime = remember { mutableStateOf(0L) }
        return modifier.clickable(
            interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = HDMissionCardClickAction(
                debounceTime = debounceTime,
                onClick = onClick,
                lastClickTime = lastClickTime
            ),
        )
    }
}
