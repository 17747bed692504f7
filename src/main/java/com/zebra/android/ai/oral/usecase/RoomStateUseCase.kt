/*
 * Turns widget-state pushes from the user data source into parsed ClientState values and publishes
 * them, while keeping a local copy. Each accepted WidgetState goes through onWidgetState, which
 * reads a clientStateSnapShot JSON and emits the widget state and parsed state as a pair into
 * widgetClientStates. clientStates and layout are derived from that one-slot replay flow, and
 * localState follows clientStates. For es model rooms, localState can also be set from WidgetEvent
 * snapshots, and updateState changes it only for other rooms. In replay mode, a roomRelink flag
 * causes the widget state to be re-emitted and applied again.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.data.ClientState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import unnamed.AiOralRoomSource
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.IRoomState
import unnamed.IRoomStateInfo
import unnamed.JsonUtils
import unnamed.IUserDataUseCase

/**
 * 统一管理ClientState创建到下发给外部的过程
 * */
class RoomStateUseCase(val live: Boolean, val coroutineScope: CoroutineScope, private val userDataSource: IUserDataUseCase, private val roomProvider: AiOralRoomSource) : IRoomState,IRoomStateInfo {
    @Volatile override var localState : ClientState? = null
    override val bizTag: BizTag = BizTagFactory.create("RoomStateUseCase")

    /**
     * With a replay of 1 and DROP_OLDEST, tryEmit never fails, and late subscribers receive the
     * newest pair.
     */
    override val widgetClientStates = MutableSharedFlow<Pair<WidgetState,ClientState>>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val clientStates: SharedFlow<ClientState> = widgetClientStates.map { it.second }.shareIn(coroutineScope, SharingStarted.Eagerly, 1)
    /**
     * runCatching turns a missing or non-string currentLayoutType into null, and that null is
     * still emitted together with the state.
     */
    override val layout: SharedFlow<Pair<String?, ClientState>> = widgetClientStates.map {(widgetState, state)-> runCatching{ widgetState.data?.get("currentLayoutType")?.asString }.getOrNull() to state }.shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    /**
     * Has no replay and no buffer, so emit suspends until every subscriber has taken the value;
     * only the relink path emits here.
     */
    override val widgetStates = MutableSharedFlow<WidgetState>()
    override val isLive: Boolean
        get() = live

    init {
        //录播则忽略全班推送的widgetStates
        userDataSource.getUserDataFlags().mapNotNull { (data, flags) ->
            if ((live || flags) && data is WidgetState) {
                data
            } else null
        }.onEach { widgetState ->
            onWidgetState(widgetState)
        }.launchIn(coroutineScope)
        if (!live) {
            // Handles exactly the replay items that the collector above drops, checking them only
            // for roomRelink.
            userDataSource.getUserDataFlags().filter { !it.second }.mapNotNull { it.first as? WidgetState }.onEach { widgetState ->
                if (isEsModelRoom() && roomProvider.getReplayInfo().value?.clean == true) {
                    logger().info("skip check roomRelink for cleaned replay")
                    return@onEach
                }
                //先简单解一下json，看下是不是rejoin的时候
                runCatching {
                    // A missing key ends the block with no action, and a non-boolean value throws
                    // inside runCatching and is ignored.
                    val roomRelink = widgetState.data?.get("roomRelink") ?: return@runCatching
                    if (roomRelink.asBoolean) {
                        logger().info("roomRelink")
                        // Runs in a new coroutine because emit can suspend without subscribers,
                        // which would otherwise stall this collector.
                        coroutineScope.launch(Dispatchers.Main.immediate) {
                            // re-emit the widget state and apply it again after the relink
                            widgetStates.emit(widgetState)
                            onWidgetState(widgetState)
                        }
                    }
                }
            }.launchIn(coroutineScope)
        }

        clientStates.onEach {
            localState = it
            logger().info("update localRoomState from widgetRoomState: $it")
        }.launchIn(coroutineScope)

        coroutineScope.launch {
            // Waits for the first non-null room config so that isEsModelRoom gives a settled
            // answer.
            val room = roomProvider.getRoomConfig().filterNotNull().first()
            if (isEsModelRoom()) {
                //如果是新房间，就解析widget event的快照更新当前的localRoomState，fs不需要特殊处理
                userDataSource.d().filterIsInstance<WidgetEvent>().onEach {
                    runCatching {
                        if (it.data!!.asJsonObject.has("clientStateSnapShot")) {
                            // A JSON-null snapshot is skipped by takeIf; this path sets localState
                            // directly without emitting to clientStates.
                            it.data!!.asJsonObject.get("clientStateSnapShot")?.takeIf { !it.isJsonNull }?.asJsonObject?.toString()?.let { clientStateJson ->
                                JsonUtils.fromJson(clientStateJson, ClientState::class.java)?.also { state ->
                                    logger().info("get new state from event: $state")
                                    localState = state
                                }
                            }
                        }
                    }.onFailure {
                        logger().error(it, "tryUpdateLocalStateFromEvent failed")
                    }
                }.launchIn(scope = this)
            }
        }
    }

    private fun onWidgetState(widgetState: WidgetState){
        runCatching {
            // Es model rooms nest the snapshot under liveState or replayState, and other rooms
            // keep it at the top level; a missing parent throws and is logged as a parse failure.
            val clientStateJson = if(isEsModelRoom()){
                widgetState.data!!.get(if(live) "liveState" else "replayState").asJsonObject.get("clientStateSnapShot")
            } else {
                widgetState.data!!.get("clientStateSnapShot")
            }.toString()
            JsonUtils.fromJson(clientStateJson, ClientState::class.java)
        }.onFailure {
            logger().warn(it,"parse client state failed")
        }.getOrNull().also {
            if (it == null) {
                logger().debug("parse null client state")
            } else {
                logger().info("new client state: $it")
                // Cannot fail thanks to DROP_OLDEST, so every parsed state reaches clientStates
                // and layout.
                widgetClientStates.tryEmit(widgetState to it)
            }
        }
    }

    /**
     * For es model rooms, update is still invoked with localState, but its result is only logged.
     */
    override @Synchronized fun updateState(update: (ClientState?) -> ClientState?) {
        if (isEsModelRoom()) {
            // es model rooms only take their state from widget states
            val newState = update(localState)
            logger().warn("ignore updateState: $newState")
        } else {
            val newState = update(localState)
            logger().info("updateState: $newState")
            localState = newState
        }
    }

    fun isEsModelRoom() : Boolean{
        // Returns false while the room config is still null, so early calls take the non-es paths.
        return roomProvider.getRoomConfig().value?.supportEsModel() == true
    }
}
