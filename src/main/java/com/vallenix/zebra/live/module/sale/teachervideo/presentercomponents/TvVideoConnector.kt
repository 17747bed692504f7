package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import android.view.View
import com.vallenix.zebra.live.engine.ILiveEngineCtrl
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomExtra

/**
 * The TV-mode show (sale mode other than 0) plays the broadcast track (type 1) of the room's
 * teacher.
 */
class TvVideoConnector(
    engineCtrl: ILiveEngineCtrl,
    roomBundle: RoomBundle,
    videoView: View,
    val roomExtra: RoomExtra,
) : VideoConnector(engineCtrl, roomBundle, videoView) {
    override val type: Int = 1
}
