/*
 * Room for the oral lesson. It returns the stored room info as RoomInfo, and on each update it
 * stores the new info, refreshes room status and keynote data, then posts a room action carrying
 * the info.
 */
package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.module.keynote.mvp.KeynoteContract
import com.vallenix.zebra.live.module.roomstatus.RoomStatusContract
import com.vallenix.zebra.live.room.RoomAction
import com.vallenix.zebra.live.room.roominterface.IRoom

class OralRoom: BaseRoom(), IRoom, KeynoteContract.IPageHandler, RoomStatusContract.IRoomStatusHandler<RoomInfo> {

    override fun getRoomInfo(): RoomInfo? {
        return super.getRoomInfo() as RoomInfo?
    }

    /**
     * 收到频道信息回调
     */
    fun updateRoomInfo(roomInfo: RoomInfo?) {
        setRoomInfo(roomInfo)
        updateRoomStatus()
        // A null roomInfo passes null keynote info along.
        updateKeynoteInfo(roomInfo?.keynoteInfo)
        RoomAction.create().action(0).data(roomInfo).post()
    }
}
