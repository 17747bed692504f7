/*
 * Gives alpha 1 once the scroll offset reaches 44 dp converted to pixels and 0 before that, with
 * no fade in between.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.foundation.ScrollState
import unnamed.DimensionUtils

internal class ScrollAlphaProvider(private val scrollState: ScrollState) : () -> Float {
    override fun invoke() = if (scrollState.value >= DimensionUtils.dpToPx(44)) 1f else 0f
}
