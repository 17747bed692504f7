package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.RiveConfig
import kotlinx.coroutines.CoroutineScope
import unnamed.IPlayAudioUseCase
import unnamed.IRoomState
import unnamed.OralEngineState
import unnamed.ug1

/**
 * The room's interactive eggs as the presenter holder builds them (on first use, once the room is
 * loaded): [k] starts them on a scope, in a live room or a replay, with the room's rive configs.
 */
class InteractiveEggUseCase(
    val userDataUseCase: ug1,
    val engineUseCase: OralEngineState,
    val playAudioUseCase: IPlayAudioUseCase,
    val roomStateUseCase: IRoomState,
    val roomMetadataUseCase: RoomMetadataUseCase,
) {
    /** The loaded room's config; read before the room is loaded, it throws. */
    val room: AiOralRoom
        get() = requireNotNull(roomMetadataUseCase.roomConfig.value) { "room not loaded" }

    var scope: CoroutineScope? = null
        private set
    var isReplay = false
        private set
    var riveConfigs: List<RiveConfig> = emptyList()
        private set

    fun k(scope: CoroutineScope, isReplay: Boolean, riveConfigs: List<RiveConfig>?) {
        this.scope = scope
        this.isReplay = isReplay
        this.riveConfigs = riveConfigs.orEmpty()
    }
}
