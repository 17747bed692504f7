/*
 * Tracks whether a class is in progress from room actions on the EventBus, and tells the view to
 * show the keynote or end the class. onEvent maps actions 1 and 8 to started, and actions 9 and 20
 * to stopped followed by endClass. setClassStarted stores the flag and the room status state in
 * roomExtra. Because the flag survives detach, attach calls startClass again for a view attached
 * after the class began. The presenter is subscribed only between attach and detach, so actions
 * posted while it is detached are not received.
 */
package com.vallenix.zebra.live.module.roomstatus

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.room.RoomAction
import com.vallenix.zebra.live.room.RoomBundle
import com.vallenix.zebra.live.room.RoomExtra
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class RoomStatusPresenter<TRoomInfo : IRoomInfo> : BaseP<RoomStatusContract.IView>(), RoomStatusContract.IPresenter, CornerStoneContract.IUserDataHandler {


    protected var roomInfoStatusHandler: RoomStatusContract.IRoomStatusHandler<TRoomInfo>? = null
    /**
     * Written only by setClassStarted and read in attach to catch a newly attached view up.
     */
    private var classStarted = false

    val roomBundle: RoomBundle
        get() = roomInterface.roomBundle

    override fun getViewClass(): Class<RoomStatusContract.IView> {
        return RoomStatusContract.IView::class.java
    }

    override fun attach(iView: RoomStatusContract.IView) {
        super.attach(iView)
        if (classStarted) {
            startClass()
        }
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this)
    }

    fun init() {
        // Unchecked cast: it throws if the room is not an IRoomStatusHandler, but a mismatch in
        // TRoomInfo surfaces only on later use.
        roomInfoStatusHandler = roomInterface.room as RoomStatusContract.IRoomStatusHandler<TRoomInfo>

    }

    @Subscribe
    fun onEvent(roomAction: RoomAction?) {
        if (roomAction == null) {
            return
        }
        when (roomAction.action) {
            1 -> {
                val dataList = roomAction.dataList
                // Action 1 marks the class started only when the active stage is a lesson.
                // activeStageIndex must lie within stageList, or this throws.
                // Every room's info (the oral room posts its basic RoomInfo here too), not only the large room's.
                for (o in dataList) {
                    if (o is IRoomInfo) {
                        val stageInfo = o.stageInfo ?: continue
                        if (stageInfo.stageList[stageInfo.activeStageIndex]
                                        .getStageType() == IStage.StageType.LESSON) {
                            setClassStarted(true)
                        }
                    }
                }
            }
            // Unlike action 1, action 8 starts the class without checking the stage type.
            8 -> setClassStarted(true)
            // Actions 9 and 20 are handled the same way: clear the flag, then end the class.
            9 -> {
                setClassStarted(false)
                endClass()
            }
            20 -> {
                setClassStarted(false)
                endClass()
            }
            else -> {
            }
        }
    }

    /**
     * Passing false clears the flag and the in-class state. It never calls endClass.
     */
    private fun setClassStarted(classStarted: Boolean) {
        this.classStarted = classStarted
        if (classStarted) {
            // Read by the pronunciation page, which shows only while the class is on.
            roomInterface.roomExtra.roomStatus.currentState = RoomExtra.RoomStatus.STATE_IN_CLASS
            startClass()
        } else {
            // 0 is written back when the class is not in progress.
            roomInterface.roomExtra.roomStatus.currentState = 0
        }
    }

    private fun startClass() {
        // With no view attached the call is skipped; attach repeats it once a view arrives while
        // the flag is set.
        v?.showKeynote()
    }

    /**
     * No-op hook that subclasses can override.
     */
    open fun updateRoomStatus(roomInfo: TRoomInfo) {

    }


    open fun endClass() {
        v?.endClass()
    }

    /**
     * Both methods are no-ops: beforeRoomStatusUpdated does nothing, and ignoreTeacherLeavedStatus
     * always returns false.
     */
    class RoomStatusDelegate(private val roomHandler: RoomStatusContract.IRoomStatusHandler<out IRoomInfo>) {

        fun beforeRoomStatusUpdated(roomInfo: IRoomInfo?) {
        }

        fun ignoreTeacherLeavedStatus(roomInfo: IRoomInfo?): Boolean {
            return false
        }
    }

    companion object {

        private val TAG = "RoomStatusPresenter"
    }
}
