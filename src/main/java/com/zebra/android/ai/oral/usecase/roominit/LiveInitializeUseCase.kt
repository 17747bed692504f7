package com.zebra.android.ai.oral.usecase.roominit

import com.zebra.android.ai.oral.repo.AiOralRepository
import unnamed.LogTag

/**
 * The live room's initialisation as its presenter holder takes it: once the room's id is set
 * (indexState), initRoom fetches the room's config with its version check and resource map.
 */
class LiveInitializeUseCase : BaseRoomInitializeUseCase() {

    override val repo: AiOralRepository = RoomConfigRepository(LogTag("LiveInitializeUseCase"))

    override val roomInitializer: suspend () -> Unit = {
        getRoomConfig(requireNotNull(indexState.value) { "no room id" }, false)
    }

    init {
        roomInitialized = true
    }
}
