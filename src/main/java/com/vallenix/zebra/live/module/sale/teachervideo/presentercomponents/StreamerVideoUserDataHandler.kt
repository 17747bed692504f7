package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.sell.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.sell.TeacherInfo

/**
 * Follows the streamer's state in the room's messages (the room info on entering, then the
 * teacher's info): while the streamer sends video and connecting is allowed, the track is open and
 * waits for its first keyframe; otherwise it is closed.
 */
open class StreamerVideoUserDataHandler(
    var videoStatusChanger: VideoStatusChanger?,
    protected val keyFrameReceivingStatusObserver: KeyFrameReceivingStatusObserver,
    var videoConnector: VideoConnector?,
) {
    /**
     * Allowed once the lesson stage is on (the presenter sets it), which opens the track of the
     * teacher info already held; an error or a stop forbids it.
     */
    var allowedToConnect = false
        set(value) {
            field = value
            if (!value) close() else teacherInfo?.let { onTeacherInfo(it) }
        }

    private var destroyed = false
    private var teacherInfo: TeacherInfo? = null

    fun onUserData(userData: IUserData?) {
        if (destroyed) return
        when (userData) {
            is StudentEnterResult -> userData.roomInfo?.teacherInfo?.let { teacherInfo = it; onTeacherInfo(it) }
            is TeacherInfo -> { teacherInfo = userData; onTeacherInfo(userData) }
        }
    }

    protected open fun onTeacherInfo(teacherInfo: TeacherInfo) {
        if (teacherInfo.videoSending && allowedToConnect) open() else close()
    }

    protected fun open() {
        val connector = videoConnector ?: return
        if (connector.connected) return
        if (connector.connect()) {
            keyFrameReceivingStatusObserver.startReceiving()
            videoStatusChanger?.toLoading()
        }
    }

    protected fun close() {
        videoConnector?.disconnect()
        keyFrameReceivingStatusObserver.stopReceiving()
    }

    fun destroy() {
        close()
        destroyed = true
        videoConnector = null
        videoStatusChanger = null
    }
}
