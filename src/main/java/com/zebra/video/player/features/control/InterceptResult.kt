/*
 * Result pairing an intercept flag with an optional reason.
 */
package com.zebra.video.player.features.control

import com.zensazo.android.common.data.BaseData

data class InterceptResult(
    val intercept: Boolean,
    val reason: String? = null,
) : BaseData()
