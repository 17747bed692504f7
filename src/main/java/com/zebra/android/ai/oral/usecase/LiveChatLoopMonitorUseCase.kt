/*
 * Turns items from the d() flow of the user data use case into chat loop info for the current
 * room, and publishes the latest one as a state flow. Collection starts in init on the given
 * scope. setRoom only changes which room later items are matched with.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.usecase.walkthrough.widgetmodel.ChatLoopEventInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import unnamed.ChatLoopMonitor
import unnamed.TreeLogger
import unnamed.IUserDataUseCase

class LiveChatLoopMonitorUseCase(
    coroutineScope: CoroutineScope,
    userDataUseCase: IUserDataUseCase,
) : ChatLoopMonitor {

    /**
     * Read on each item. Items that arrive while this is null are dropped, not held for later.
     */
    private var currentRoom: AiOralRoom? = null

    /**
     * Stays null until the first item maps to info.
     */
    private val chatLoopInfoState = MutableStateFlow<ChatLoopEventInfo?>(null)
    override val chatLoopInfoFlow: StateFlow<ChatLoopEventInfo?> = chatLoopInfoState.asStateFlow()

    override fun setRoom(room: AiOralRoom?) {
        currentRoom = room
    }

    init {
        userDataUseCase.d()
            .mapNotNull {
                // A non-WidgetEvent item or a missing room yields null, so mapNotNull skips it.
                currentRoom?.let { room ->
                    (it as? WidgetEvent)?.let { event ->
                        ChatLoopEventInfo.fromWidgetEvent(event, room)
                    }
                }
            }
            .onEach { info ->
                TreeLogger.tag("ChatLoopMonitorUseCase")
                TreeLogger.info("current chat loop info: $info")
                // Replaces the previous info; StateFlow collectors skip a value equal to the
                // current one.
                chatLoopInfoState.value = info
                info.startTs
                System.currentTimeMillis()
            }.launchIn(coroutineScope)

    }

}
