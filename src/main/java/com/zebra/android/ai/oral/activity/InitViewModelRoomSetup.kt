/*
 * Builds the room interface from the room, the episode in a bundle and the engine's message
 * handler, showing the loading progress and hint first.
 */
package com.zebra.android.ai.oral.activity

import androidx.core.os.bundleOf
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ai.oral.AiOralRoomInterface
import com.zebra.android.ai.oral.data.AiOralRoom

internal fun AiOralLiveActivity.initViewModelRoomSetup(
    liveEpisode: Episode?,
    aiOralRoom: AiOralRoom?,
    newPermissionState: AiOralPermissionState,
) {
    // Any missing input, or a permission state short of ALL_GRANTED, returns with nothing shown or
    // built.
    if (liveEpisode == null || aiOralRoom == null || newPermissionState != AiOralPermissionState.ALL_GRANTED) return
    binding.loadingView.progressView.visible()
    binding.loadingView.loadingHint.visible()
    roomInterface = AiOralRoomInterface(
        aiOralRoom,
        bundleOf("liveEpisode" to liveEpisode),
        engine.roomMessageHandler,
    )
}
