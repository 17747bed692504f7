package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.VideoSticker
import kotlinx.coroutines.CoroutineScope
import unnamed.AiOralRoomSource
import unnamed.IRoomState

/** A replay's video stickers of one [area], over the room's state and metadata, at the replay's position. */
class VideoStickerUseCase(
    val area: VideoSticker.Area,
    val coroutineScope: CoroutineScope,
    val roomStateUseCase: IRoomState,
    val roomSource: AiOralRoomSource,
    val playProgressInMs: () -> Long,
)
