package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import android.view.View
import com.vallenix.zebra.live.engine.ILiveEngineCtrl
import com.vallenix.zebra.live.room.RoomBundle

/**
 * Opens and closes the streamer's camera track (track type 0 of the room's teacher) on the
 * video view.
 */
open class VideoConnector(
    protected val engineCtrl: ILiveEngineCtrl,
    val roomBundle: RoomBundle,
    protected val videoView: View,
) {
    open val type: Int = 0

    open val senderId: Int
        get() = roomBundle.teacherId

    var connected = false
        private set

    fun connect(): Boolean {
        connected = engineCtrl.openVideo(senderId, type, videoView)
        return connected
    }

    fun disconnect() {
        if (connected) engineCtrl.closeVideo(senderId, type)
        connected = false
    }
}
