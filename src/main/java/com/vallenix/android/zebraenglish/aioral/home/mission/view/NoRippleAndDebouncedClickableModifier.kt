/*
 * Builds a clickable modifier with no ripple that drops any click arriving within debounceTime
 * milliseconds of the last accepted one. Each call keeps two values in the composition: an
 * interaction source and the time of the last accepted click. It then wraps the given modifier in
 * clickable with no indication. An accepted click stores its time before onClick runs.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class NoRippleAndDebouncedClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceTime: Long,
    private val onClick: () -> Unit
) : ((Modifier, Composer?, Int) -> Modifier) {

    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int): Modifier {
        // A null composer fails here. The outer replace group opened now is closed by the final
        // endReplaceGroup, just before the result is returned.
        composer!!.startReplaceGroup(1761953753)
        if (isTraceInProgress()) {
            traceEventStart(
                1761953753,
                changed,
                -1,
                "com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable.<anonymous> (CommonUI.kt:57)"
            )
        }
        // Remembered interaction source, shared by every recomposition
        composer.startReplaceGroup(375786965)
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        val source = interactionSource as MutableInteractionSource
        composer.endReplaceGroup()
        // Remembered time of the last accepted click
        composer.startReplaceGroup(375789037)
        var lastClickTime = composer.rememberedValue()
        // The stored time starts at 0, so the first click passes whenever the clock reading is at
        // least debounceTime.
        if (lastClickTime == Composer.Empty) {
            lastClickTime = mutableStateOf(0L)
            composer.updateRememberedValue(lastClickTime)
        }
        @Suppress("UNCHECKED_CAST")
        val lastClickTimeState = lastClickTime as MutableState<Long>
        composer.endReplaceGroup()
        // indication = null is what removes the ripple, while the remembered source still receives
        // the click interactions.
        val result = modifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = {
                val now = System.currentTimeMillis()
                if (now - readDebounceTime(lastClickTimeState) >= debounceTime) {
                    // Only accepted clicks move the mark, so the window counts from the last
                    // accepted click rather than the last tap. For example, with debounceTime 500
                    // and a click accepted at 10000, a tap at 10300 is dropped, and a tap at 10600
                    // runs and becomes the new mark.
                    writeDebounceTime(lastClickTimeState, now)
                    onClick()
                }
            }
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }

    private fun writeDebounceTime(lastClickTime: MutableState<Long>, value: Long) {
        lastClickTime.value = value
    }

    private fun readDebounceTime(lastClickTime: MutableState<Long>): Long {
        return lastClickTime.value
    }

}
