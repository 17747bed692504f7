/*
 * Turns the active stage into a RoomAction broadcast. Lesson stages post action 8, which
 * ClearScreenPresenter uses to enable its toggle. Post-class, recess and QA stages post action 9,
 * which removes that toggle. Any other stage type posts nothing.
 */
package com.vallenix.zebra.live.module.sale.cornerstone

import com.vallenix.zebra.live.engine.conan.sell.StageInfo
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.room.RoomAction

internal object StageDispatcher {

    private fun dispatch(type: Int) {
        when(type) {
            IStage.StageType.POST_CLASS -> {
                RoomAction.create().action(9).post()
            }
            IStage.StageType.LESSON -> {
                RoomAction.create().action(8).post()
            }
            IStage.StageType.RECESS -> {
                RoomAction.create().action(9).post()
            }
            IStage.StageType.QA -> {
                RoomAction.create().action(9).post()
            }
            else -> {
            }
        }
    }

    fun dispatchStage(stageInfo: StageInfo) {
        // If activeStageIndex is out of range, getOrNull returns null and nothing is posted.
        val stage = stageInfo.stageList.getOrNull(stageInfo.activeStageIndex)
                ?: return
        dispatch(stage.stageType)
    }
}
