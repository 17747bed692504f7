/*
 * During replay, keeps the latest room info and turns room status updates on or off with message
 * 20, whose obj carries a Boolean. While updates are off, updateRoomStatus only stores the info
 * and shows the keynote. Setting the flag again replays the stored info through updateRoomStatus.
 * ActiveStage and RoomSnapshot user data each switch audio receiving on.
 */
package com.vallenix.zebra.live.module.roomstatus

import android.os.Message
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.basic.RoomSnapshot
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo

class RoomStatusReplayPresenter<TRoomInfo : IRoomInfo> : RoomStatusPresenter<TRoomInfo>() {

    private var currentRoomInfo: TRoomInfo? = null
    private var updateRoomStatusEnabled = true


    private fun setRoomStatusUpdatingEnabled(enabled: Boolean) {
        updateRoomStatusEnabled = enabled
        // Reapplies the last stored info under the new setting; before any info arrives, only the
        // flag changes.
        if (currentRoomInfo != null) {
            updateRoomStatus(currentRoomInfo!!)
        }
    }

    override fun handleMessage(msg: Message?) {
        if (msg != null) {
            when (msg.what) {
                // obj must be a Boolean, or the cast throws.
                20 -> setRoomStatusUpdatingEnabled(msg.obj as Boolean)
            }
        }
    }

    override fun onUserData(userData: IUserData?) {
        if (userData == null) {
            return
        }
        if (userData is ActiveStage) {
            roomInterface.roomMessageHandler.sendUpdateReceiveAudioStatus(true)
        } else if (userData is RoomSnapshot) {
            roomInterface.roomMessageHandler.sendUpdateReceiveAudioStatus(true)
        }
    }


    override fun updateRoomStatus(roomInfo: TRoomInfo) {
        // Stored before the gate check, so turning updates back on reapplies the newest info.
        this.currentRoomInfo = roomInfo
        if (!updateRoomStatusEnabled) {
            v!!.showKeynote()
            return
        }
        super.updateRoomStatus(roomInfo)
    }

}
