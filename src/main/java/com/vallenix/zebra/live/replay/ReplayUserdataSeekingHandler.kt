package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/**
 * Sees the user data that a replay seek skips over and decides what of it the room gets again.
 */
interface ReplayUserdataSeekingHandler {
    fun onSeekingStart()

    fun onSeekingProcess(userData: IUserData, sender: SendUserDataDelegate)

    fun onSeekingEnd(sender: SendUserDataDelegate)
}
