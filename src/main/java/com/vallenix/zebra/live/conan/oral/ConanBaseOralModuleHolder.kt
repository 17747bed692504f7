package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowPresenter

/**
 * The modules that every oral room has.
 */
abstract class ConanBaseOralModuleHolder {
    abstract val enterRoomFlowPresenter: EnterRoomFlowPresenter?
}
