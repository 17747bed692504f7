/*
 * Holds one instance each of the room, its RoomBundle (built from the launch Bundle), message
 * handler, extra and mediator, and hands them out through the RoomInterface getters, so every
 * caller gets the same objects. Destroying the lifecycle owner calls release, which releases only
 * the message handler. valid() reports whether the bundle carries a positive episode id.
 */
package com.vallenix.zebra.live.conan.large

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomExtra
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.roominterface.RoomInterface
import com.vallenix.zebra.live.service.RoomMediator

class ConanLargeRoomInterface(bundle: Bundle?) : RoomInterface<ConanLargeRoom> {

    private val baseRoom = ConanLargeRoom()
    private val roomBundle = RoomBundle(bundle)
    private val roomMessageHandler = RoomMessageHandler()
    private
    val roomExtra = RoomExtra()
    private val roomMediator = RoomMediator()

    override fun getRoom(): ConanLargeRoom {
        return baseRoom
    }

    override fun getRoomBundle(): RoomBundle {
        return roomBundle
    }

    override fun getRoomMessageHandler(): RoomMessageHandler {
        return roomMessageHandler
    }

    override fun getRoomExtra(): RoomExtra {
        return roomExtra
    }

    override fun getRoomMediator(): RoomMediator {
        return roomMediator
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.release()
    }

    override fun release() {
        roomMessageHandler.release()
    }

    /**
     * Any episodeId of 0 or below counts as invalid; for example, 0 returns false and 7 returns
     * true.
     */
    fun valid(): Boolean {
        return roomBundle.episodeId > 0
    }
}
