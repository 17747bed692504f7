/*
 * Three non-null float measurements for placing the microphone: width, bottom, right.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class MicrophonePosition(
    val microphoneWidth: Float,
    val microphoneBottom: Float,
    val microphoneRight: Float
) : BaseData()
