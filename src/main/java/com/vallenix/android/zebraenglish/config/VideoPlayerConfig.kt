/*
 * Player settings: a numeric player type, default 0, plus optional player options.
 */
package com.vallenix.android.zebraenglish.config

import com.zensazo.android.common.data.BaseData

class VideoPlayerConfig(
    val playerType: Int = 0,
    val ylPlayerOptions: YLPlayerOptions?
) : BaseData()
