/*
 * Holds the player options that BaseVideoFragment parses from its config argument. Every field has
 * a default, so a missing or partial JSON still produces a usable config.
 */
package com.zebra.video.fragment

import com.zensazo.android.common.data.BaseData
import unnamed.LockConfig

data class VideoConfig(
    val useEngine: Boolean = true,
    val autoPauseResume: Boolean = true,
    // 需不需要支持镜像投影
    val supportMirrorProjection: Boolean = false,
    // 支持不支持TV投屏
    val supportTvProjection: Boolean = false,
    // 支持不支持护眼模式
    val isEyeProductEnable: Boolean = false,
    val lockConfig: LockConfig = LockConfig()
) : BaseData()
