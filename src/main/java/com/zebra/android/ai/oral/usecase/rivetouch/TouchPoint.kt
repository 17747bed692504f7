package com.zebra.android.ai.oral.usecase.rivetouch

import com.zensazo.android.common.data.BaseData

/** A touch on the teacher's animation, in percent of its width and height. */
data class TouchPoint(
    val x: Float,
    val y: Float,
) : BaseData()
