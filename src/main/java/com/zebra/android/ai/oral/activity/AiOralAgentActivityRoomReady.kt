/*
 * Creates the room interface once the episode and room exist and all permissions are granted,
 * first revealing the loading progress and hint.
 */
package com.zebra.android.ai.oral.activity

import androidx.core.os.bundleOf
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ai.oral.AiOralRoomInterface
import com.zebra.android.ai.oral.data.AiOralRoom

/**
 * 处理房间准备好后的初始化
 */
internal fun AiOralAgentActivity.onRoomReady(
    liveEpisode: Episode?,
    room: AiOralRoom?,
    state: AiOralPermissionState
) {
    // Any missing input or a permission state other than ALL_GRANTED returns without touching the
    // views or replacing roomInterface.
    if (liveEpisode == null || room == null || state != AiOralPermissionState.ALL_GRANTED) {
        return
    }
    binding.loadingView.progressView.visible()
    binding.loadingView.loadingHint.visible()
    // The episode is passed in a bundle under the key liveEpisode, and room messages go to the
    // engine's handler.
    roomInterface = AiOralRoomInterface(
        room, bundleOf("liveEpisode" to liveEpisode),
        liveEngine.roomMessageHandler
    )
}
