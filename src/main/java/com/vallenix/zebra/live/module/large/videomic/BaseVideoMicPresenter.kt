/*
 * Base for video mic presenters. It holds the current RoomOnMicState, the user and team read from
 * the room bundle in init(), and a flag that stays set while the view waits for the on-mic user's
 * video keyframe. Subclasses supply roomOnMicState and set the flag. onVideoKeyframeReceived
 * clears the flag and refreshes the view.
 */
package com.vallenix.zebra.live.module.large.videomic

import com.vallenix.zebra.live.common.data.Team
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.conan.RoomOnMicState

abstract class BaseVideoMicPresenter : BaseP<VideoMicContract.View>(), VideoMicContract.Presenter {
    @JvmField
    protected var roomOnMicState: RoomOnMicState? = null

    /**
     * 功能： 视频上麦中，已收到roomOnMicState，等待上麦人的视频关键帧
     */
    private var isLoadingVideo = false

    @JvmField
    protected var currentUser: Student? = null
    var team: Team? = null

    override fun getMicState(): RoomOnMicState? {
        return roomOnMicState
    }

    override fun getViewClass(): Class<VideoMicContract.View>? {
        return VideoMicContract.View::class.java
    }

    /**
     * Must run before currentUser or team are read, because both stay null until then.
     */
    fun init() {
        val roomBundle = roomInterface.getRoomBundle()
        currentUser = roomBundle.student
        team = roomBundle.team
    }

    override fun isCurrentUserAdmin(): Boolean {
        return isAdmin()
    }

    override fun isLoadingVideo(): Boolean {
        return isLoadingVideo
    }

    open fun onVideoKeyframeReceived(senderId: Int, videoTrackType: Int) {
        // With no state the id defaults to 0. The loading and mic-open checks must still pass
        // before the flag clears and the view updates.
        val micUserId = roomOnMicState?.onMicUserId ?: 0
        if (isLoadingVideo() && isMicOpened() && micUserId == senderId) {
            setLoadingVideo(false)
            v.updateMicState(roomOnMicState)
        }
    }

    open fun setLoadingVideo(loadingVideo: Boolean) {
        isLoadingVideo = loadingVideo
    }
}
