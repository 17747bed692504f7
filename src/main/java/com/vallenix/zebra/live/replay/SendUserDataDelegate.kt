package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/**
 * Where seek handlers put the user data that the room is to get again after a seek: at once,
 * before the rebuilt room, or after it.
 */
interface SendUserDataDelegate {
    fun sendUserData(e: IUserData)

    fun sendUserDataEarly(e: IUserData)

    fun sendUserDataLater(e: IUserData)
}
