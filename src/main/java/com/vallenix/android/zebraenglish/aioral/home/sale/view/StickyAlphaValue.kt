/*
 * Exposes a Float State as a lambda that reads its value each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.runtime.State

internal class StickyAlphaValue(
    private val stickyAlpha: State<Float>
) : () -> Float {
    override fun invoke(): Float = stickyAlpha.value
}
