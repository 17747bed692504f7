/*
 * Takes the engine controller when it is ready and turns room or student info into the student
 * tile's info and status. The student's name from the room bundle overwrites the info's nickname
 * before the view sees it.
 */
package com.vallenix.zebra.live.module.oral.studentvideo

import android.view.View
import com.vallenix.zebra.live.engine.ILiveEngineCtrl
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo
import com.vallenix.zebra.live.room.engine.LiveEngineCtrlClaimer

/**
 * The student's own video in the oral live room, from the device camera through the engine; the
 * room's student info tells whether the student is in class.
 */
class StudentLiveVideoPresenter : StudentVideoPresenter(), LiveEngineCtrlClaimer {

    private var engineCtrl: ILiveEngineCtrl? = null
    private var rendering = false

    override fun onLiveEngineCtrlReady(liveEngineCtrl: ILiveEngineCtrl) {
        engineCtrl = liveEngineCtrl
    }

    override fun onUserData(data: IUserData?) {
        when (data) {
            is RoomInfo -> onStudentInfo(data.studentInfo)
            is StudentInfo -> onStudentInfo(data)
        }
    }

    private fun onStudentInfo(studentInfo: StudentInfo?) {
        studentInfo ?: return
        studentInfo.nickname = roomInterface.roomBundle.student.name
        v?.setStudentInfo(studentInfo)
        updateStatus(
            when {
                !studentInfo.online -> StudentStatusHelper.STATUS_ABSENT
                studentInfo.videoSending -> StudentStatusHelper.STATUS_PLAYING
                else -> StudentStatusHelper.STATUS_LOADING
            }
        )
    }

    /**
     * Before the controller is ready, the volume is 0 and openView leaves rendering false.
     */
    override fun getVolume(type: Int): Int = engineCtrl?.speechInputLevel ?: 0

    override fun isViewOpening(): Boolean = rendering

    override fun openView(view: View) {
        // rendering is true only when startRenderLocalVideo returns 0.
        rendering = engineCtrl?.startRenderLocalVideo(0, view, null) == 0
    }
}
