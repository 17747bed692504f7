/*
 * Defines VNode, a tag placed at a time offset that may mark the last frame.
 */
package com.zebra.video.player.features.control

import com.zensazo.android.common.data.BaseData

abstract class VideoNodeDelegate {

    data class VNode(
        val timeOffset: Long,
        val tag: Any,
        val isLastFrameNode: Boolean = false,
    ) : BaseData()
}
