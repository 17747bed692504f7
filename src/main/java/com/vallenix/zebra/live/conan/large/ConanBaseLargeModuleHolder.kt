/*
 * A large room's module holder must expose its enter-room flow presenter and its cornerstone
 * presenter, and either may be null.
 */
package com.vallenix.zebra.live.conan.large

import com.vallenix.zebra.live.module.enterroomflow.EnterRoomFlowPresenter
import com.vallenix.zebra.live.module.large.cornerstone.LargeCornerStonePresenter
import com.vallenix.zebra.live.room.holder.IRoomModuleHolder

/**
 * The modules that every large room has.
 */
abstract class ConanBaseLargeModuleHolder : IRoomModuleHolder {
    abstract val enterRoomFlowPresenter: EnterRoomFlowPresenter?
    abstract val cornerStonePresenter: LargeCornerStonePresenter?
}
