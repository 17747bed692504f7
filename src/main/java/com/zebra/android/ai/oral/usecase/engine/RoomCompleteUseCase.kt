/*
 * Exposes a cold flow that, for each collector, follows the shared user-data stream and emits Unit
 * whenever the current stage's type compares above LESSON. A StageInfo message replaces the cached
 * stage list and is judged by its own active index. An ActiveStage message is judged against the
 * cached list. Every qualifying message emits again.
 */
package com.zebra.android.ai.oral.usecase.engine

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.StageInfo
import com.vallenix.zebra.live.engine.interfaces.IStage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

import unnamed.IUserDataUseCase

/**
 * 教室是否结束，取自于用户数据流中的阶段信息
 */
class RoomCompleteUseCase(userDataUseCase: IUserDataUseCase) {
    /**
     * This is a class field, so all collectors of roomCompleteFlow read and overwrite the same
     * cached value.
     */
    var stageInfo: StageInfo? = null

    val roomCompleteFlow: Flow<Unit>

    init {
        val userData: SharedFlow<IUserData> = userDataUseCase.d()
        roomCompleteFlow = flow {
            userData.collect {
                if(it is StageInfo){
                    stageInfo = it
                    if(it.stages[it.activeStageIndex].stageType > IStage.StageType.LESSON){
                        emit(Unit)
                    }
                }else if(it is ActiveStage){
                    // An ActiveStage that arrives before any StageInfo is ignored.
                    stageInfo?.let { stageInfo ->
                        if(stageInfo.stages[it.stageIndex].stageType > IStage.StageType.LESSON){
                            emit(Unit)
                        }
                    }
                }
            }
        }
    }

}
