/*
 * Layout values for one element: center offset, size, rotation, border width, corner radius, a web
 * view front flag and an optional placeholder image URL.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class UiLayoutPosition(
    val centerOffsetX: Float,
    val centerOffsetY: Float,
    val width: Float,
    val height: Float,
    val rotationAngle: Float,
    val borderWidth: Float,
    val webviewIsFront: Boolean,
    val cornerRadius: Float,
    val placeholderImageUrl: String?
) : BaseData() {
}
