package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

/**
 * A native image that the page places beside its web view: the room resource named by
 * nativeImageKey, behind the web view when webviewIsFront; isClear removes the image.
 */
data class ImagePosition(
    val nativeImageKey: String? = null,
    val webviewIsFront: Boolean = false,
    val isClear: Boolean = false,
) : BaseData()
