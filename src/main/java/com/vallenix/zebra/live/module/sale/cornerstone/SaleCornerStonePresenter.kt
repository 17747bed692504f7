/*
 * Handles engine user data for the sale room. A student-enter message (90000) stores the room
 * info, and an active-stage message (90010) changes the active stage. In both cases the current
 * stage time is copied into roomExtra.startTime and StageDispatcher posts a stage action.
 * onUserData then passes the data to every registered handler. The dispatch and recursive flags
 * stop the two paths from calling each other endlessly: onUserData forwards with recursive false,
 * and innerOnUserData calls back into onUserData only with dispatch false. Handlers are kept until
 * detach clears them.
 */
package com.vallenix.zebra.live.module.sale.cornerstone

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.sell.ActiveStage
import com.vallenix.zebra.live.engine.conan.sell.RoomInfo
import com.vallenix.zebra.live.engine.conan.sell.StudentEnterResult
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract

abstract class SaleCornerStonePresenter : BaseP<CornerStoneContract.IView>(), CornerStoneContract.IPresenter {

    private val userDataHandlerList = ArrayList<CornerStoneContract.IUserDataHandler>()

    private var roomInfo: RoomInfo? = null

    override fun getViewClass(): Class<CornerStoneContract.IView> { return CornerStoneContract.IView::class.java }

    fun onUserData(userData: IUserData?) {
        onUserData(userData, true)
    }

    open fun onUserData(userData: IUserData?, dispatch: Boolean) {
        userData?: return
        when(userData.type) {
            // student entered the room
            90000 -> {
                // The cast throws ClassCastException if a type 90000 message is not a
                // StudentEnterResult.
                userData as StudentEnterResult
                roomInfo = userData.roomInfo
                // The !! throws if a student-enter message carries null room info.
                val stageInfo = roomInfo!!.stageInfo
                getRoomInterface().roomExtra.startTime = stageInfo.currentStageTime
                StageDispatcher.dispatchStage(stageInfo)
            }
            // active stage changed
            90010 -> {
                userData as ActiveStage
                // Stage changes are ignored until a 90000 message has stored roomInfo.
                roomInfo?.stageInfo?.also {
                    it.activeStage(userData.stageIndex)
                    getRoomInterface().roomExtra.startTime = it.currentStageTime
                    StageDispatcher.dispatchStage(it)
                }
            }
        }
        dispatchUserDataIfNeeded(dispatch, userData)
    }

    fun dispatchUserDataIfNeeded(dispatch: Boolean, userData: IUserData?) {
        if (dispatch) {
            innerOnUserData(userData, false)
        }
    }

    fun innerOnUserData(userData: IUserData?, recursive: Boolean) {
        userData ?: return
        for (l in userDataHandlerList) {
            l.onUserData(userData)
        }
        if (recursive) {
            // Runs the stage handling without dispatching again; handlers were already notified
            // above.
            onUserData(userData, false)
        }
    }

    override fun detach() {
        super.detach()
        unregisterAll()
    }

    private fun unregisterAll() {
        userDataHandlerList.clear()
    }

    fun register(userDataHandler: CornerStoneContract.IUserDataHandler?): SaleCornerStonePresenter {
        userDataHandler ?: return this
        // Duplicate registrations are ignored, and returning this lets register calls be chained.
        if (!userDataHandlerList.contains(userDataHandler)) {
            userDataHandlerList.add(userDataHandler)
        }
        return this
    }
}
