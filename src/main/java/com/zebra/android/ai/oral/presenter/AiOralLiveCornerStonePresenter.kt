package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import unnamed.BizLoggable
import unnamed.EpisodeReplayListener
import unnamed.LogTag

/**
 * The live room's corner stone: the room's user data comes in here first (the live engine's
 * callback, or the room that keeps its own engine, through [onUserData]); it goes on to the room's
 * use cases through [userDataUseCase] and to every module that handles user data (registered by
 * the room's module processor). [engineStatusProvider] gives the engine's status when the data
 * comes, for the log.
 */
class AiOralLiveCornerStonePresenter(
    private val engineStatusProvider: () -> EngineConnectionStatus,
) : BaseP<CornerStoneContract.IView>(), LiveEngineCallbackSupplier, BizLoggable {

    override val bizTag: LogTag = LogTag("AiOralLiveCornerStonePresenter")

    private val userData = MutableSharedFlow<IUserData>(extraBufferCapacity = 64)

    private val userDataHandlers = mutableListOf<CornerStoneContract.IUserDataHandler>()

    /** The room's user data, as the room's use cases take it; all of it counts for this student. */
    val userDataUseCase: EpisodeReplayListener = object : EpisodeReplayListener {
        override fun d(): SharedFlow<IUserData> = userData

        override fun getUserDataFlags(): Flow<Pair<IUserData, Boolean>> = userData.map { it to true }
    }

    private val liveEngineCallback: ILiveControllerCallback = object : LiveControlCallbackAdapter() {
        override fun onUserData(userData: IUserData) = this@AiOralLiveCornerStonePresenter.onUserData(userData)
    }

    override fun getViewClass(): Class<CornerStoneContract.IView> = CornerStoneContract.IView::class.java

    override fun getLiveEngineCallback(): ILiveControllerCallback = liveEngineCallback

    /** Null and already registered handlers are ignored. */
    fun register(handler: CornerStoneContract.IUserDataHandler?): AiOralLiveCornerStonePresenter {
        if (handler != null && handler !in userDataHandlers) {
            userDataHandlers.add(handler)
        }
        return this
    }

    /** Hands the user data to the room's use cases and to the registered modules. */
    fun onUserData(data: IUserData) {
        logger().info("userData ${data.javaClass.simpleName} while ${engineStatusProvider()}")
        userData.tryEmit(data)
        userDataHandlers.toList().forEach { it.onUserData(data) }
    }
}
