/*
 * Optional video URL and key default to null; pausePosition must always be given.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class VideoTransitionInfo(
    val videoURL: String? = null,
    val videoKey: String? = null,
    val pausePosition: Long,
) : BaseData()
