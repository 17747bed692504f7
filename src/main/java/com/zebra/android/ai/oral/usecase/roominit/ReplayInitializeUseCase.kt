package com.zebra.android.ai.oral.usecase.roominit

import com.zebra.android.ai.oral.repo.AiOralRepository
import unnamed.LogTag

/**
 * The replay room's initialisation as its presenter holder takes it: once the room's id is set
 * (indexState), initRoom fetches the room's config with its version check and resource map.
 */
class ReplayInitializeUseCase : BaseRoomInitializeUseCase() {

    override val repo: AiOralRepository = RoomConfigRepository(LogTag("ReplayInitializeUseCase"))

    override val roomInitializer: suspend () -> Unit = {
        getRoomConfig(requireNotNull(indexState.value) { "no room id" }, false)
    }

    init {
        roomInitialized = true
    }
}
