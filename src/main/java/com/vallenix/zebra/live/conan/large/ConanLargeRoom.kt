/*
 * Large-class room that stores its RoomInfo. On each update it refreshes room status and keynote
 * info, then posts a room action carrying that info.
 */
package com.vallenix.zebra.live.conan.large

import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.module.keynote.mvp.KeynoteContract
import com.vallenix.zebra.live.module.roomstatus.RoomStatusContract
import com.vallenix.zebra.live.room.RoomAction
import com.vallenix.zebra.live.room.roominterface.IRoom

class ConanLargeRoom : BaseRoom(),
    IRoom,
    KeynoteContract.IPageHandler,
    RoomStatusContract.IRoomStatusHandler<RoomInfo> {

    /**
     * Casts the inherited roomInfo field, so a null field stays null.
     */
    override fun getRoomInfo(): RoomInfo? = roomInfo as RoomInfo?

    fun updateRoomInfo(roomInfo: RoomInfo?) {
        // Stored first so that updateRoomStatus and getRoomInfo see the new value. A null input
        // still runs both updates and posts action 0 with null data.
        this.roomInfo = roomInfo
        updateRoomStatus()
        updateKeynoteInfo(roomInfo?.keynoteInfo)
        RoomAction.create().action(0).data(roomInfo).post()
    }
}
