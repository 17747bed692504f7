/*
 * Player option flags. Hardware AVC decoding and accurate seek default to on, and the audio engine
 * defaults to off.
 */
package com.vallenix.android.zebraenglish.config

import com.zensazo.android.common.data.BaseData

class YLPlayerOptions(
    val hardwareDecodeAVC: Boolean = true,
    val accurateSeek: Boolean = true,
    val useAudioEngine: Boolean = false
) : BaseData()
