/*
 * Holds one room, a bundle built from the launch Bundle, a message handler, extras and a mediator.
 * Each getter returns the same instance for the object's lifetime.
 */
package com.vallenix.zebra.live.conan.oral

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomExtra
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.roominterface.RoomInterface
import com.vallenix.zebra.live.service.RoomMediator

class OralRoomInterface(bundle: Bundle?): RoomInterface<OralRoom> {
    private val baseRoom = OralRoom()
    private val roomBundle = RoomBundle(bundle)
    private val roomMessageHandler = RoomMessageHandler()
    private val roomExtra = RoomExtra()
    private val roomMediator = RoomMediator()

    override fun getRoom(): OralRoom {
        return baseRoom
    }

    override fun getRoomBundle(): RoomBundle {
        return roomBundle
    }

    override fun getRoomExtra(): RoomExtra {
        return roomExtra
    }

    override fun getRoomMediator(): RoomMediator {
        return roomMediator
    }

    override fun getRoomMessageHandler(): RoomMessageHandler {
        return roomMessageHandler
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun release() {
        roomMessageHandler.release()
    }

    fun valid(): Boolean{
        // An episodeId of zero or below counts as invalid.
        return roomBundle.episodeId > 0
    }

}
