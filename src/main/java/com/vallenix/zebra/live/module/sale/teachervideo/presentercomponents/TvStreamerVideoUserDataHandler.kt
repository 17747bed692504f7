package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import com.vallenix.zebra.live.engine.conan.sell.TeacherInfo

/**
 * In TV mode the broadcast plays whether or not the streamer's camera sends: the track opens
 * while connecting is allowed.
 */
class TvStreamerVideoUserDataHandler(
    videoStatusChanger: VideoStatusChanger?,
    keyFrameReceivingStatusObserver: KeyFrameReceivingStatusObserver,
    videoConnector: VideoConnector?,
) : StreamerVideoUserDataHandler(videoStatusChanger, keyFrameReceivingStatusObserver, videoConnector) {
    override fun onTeacherInfo(teacherInfo: TeacherInfo) {
        if (allowedToConnect) open() else close()
    }
}
