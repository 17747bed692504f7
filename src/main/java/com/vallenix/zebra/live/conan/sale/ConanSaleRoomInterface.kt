/*
 * Creates one room, a RoomBundle from the passed Bundle, a message handler, extras and a mediator
 * per instance, and the getters return these same objects each time.
 */
package com.vallenix.zebra.live.conan.sale

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomExtra
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.vallenix.zebra.live.room.roominterface.RoomInterface
import com.vallenix.zebra.live.service.RoomMediator

class ConanSaleRoomInterface(bundle: Bundle?) : RoomInterface<ConanSaleRoom> {
    private val baseRoom: ConanSaleRoom = ConanSaleRoom()
    private val roomBundle: RoomBundle = RoomBundle(bundle)
    private val roomMessageHandler: RoomMessageHandler = RoomMessageHandler()
    private val roomExtra: RoomExtra = RoomExtra()
    private val roomMediator: RoomMediator = RoomMediator()

    override fun getRoomBundle() = roomBundle

    override fun getRoomMessageHandler() = roomMessageHandler

    override fun getRoomExtra() = roomExtra

    override fun getRoomMediator() = roomMediator

    /**
     * True only for a positive episode id from the bundle; zero or a negative id fails.
     */
    fun valid(): Boolean {
        return roomBundle.episodeId > 0
    }

    override fun getRoom() = baseRoom

    override fun release() {
        roomMessageHandler.release()
    }

    /**
     * Lifecycle destroy releases only the message handler; the room, bundle, extras and mediator
     * are left as they are.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
