/*
 * Keeps one nullable chat-box text that other code reads as a StateFlow through getChatText. Four
 * collectors started in init on the given scope all write to the same MutableStateFlow.
 * Widget-state updates, seek starts and engine disconnects each reset it to null, while matching
 * widget events from the user data stream set it to their parsed text. Collection begins at
 * construction, so the scope must be active then, and the latest emission from any source wins.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ChatTextProvider
import unnamed.IRoomState
import unnamed.IUserDataUseCase
import unnamed.WidgetEventUtils

class TeacherChatBoxUseCase(
    private val coroutineScope: CoroutineScope,
    private val roomStateUseCase: IRoomState,
    private val userDataUseCase: IUserDataUseCase,
    private val engineUseCase: BaseEngineUseCase,
) : ChatTextProvider, BizLoggable {

    override val bizTag: BizTag = object : BizTag {
        override val tag = "TeacherChatBoxUseCase"
    }

    /**
     * Null means there is no text to show; a StateFlow skips a value equal to its current one, so
     * repeated nulls or identical texts reach readers only once.
     */
    private val chatTextFlow = MutableStateFlow<String?>(null)
    private val chatText = chatTextFlow.asStateFlow()

    init {
        // Every widget-state emission clears the text, whatever its content.
        roomStateUseCase.widgetStates
            .onEach {
                bizLogger.i("replayRoomRelink")
                chatTextFlow.emit(null)
            }.launchIn(coroutineScope)

        engineUseCase.seekStartFlow()
            .onEach {
                bizLogger.i("replaySeekStart")
                chatTextFlow.emit(null)
            }.launchIn(coroutineScope)

        engineUseCase.engineStatus
            .onDisconnect {
                bizLogger.i("engine disconnect")
                chatTextFlow.emit(null)
            }.launchIn(coroutineScope)

        // Only events of widget type 24, code 18 and one of the two names pass; a hide event is
        // parsed the same way as a show event.
        userDataUseCase.d()
            // Only chat box show/hide script events carry chat text
            .mapNotNull {
                if (it is WidgetEvent
                    && it.widgetEventType == 24
                    && WidgetEventUtils.code(it) == 18
                    && (WidgetEventUtils.name(it) == "chat_box_show" || WidgetEventUtils.name(
                        it
                    ) == "chat_box_hide")
                ) {
                    it
                } else {
                    null
                }
            }.map {
                // Missing text becomes an empty string, which JSONObject rejects; runCatching
                // turns that, or malformed JSON, into null, clearing the box. A valid object
                // without a "text" key yields an empty string.
                runCatching { JSONObject(WidgetEventUtils.text(it) ?: "").optString("text") }.getOrNull()
            }.onEach {
                bizLogger.i("chatText: $it")
                chatTextFlow.emit(it)
            }.launchIn(coroutineScope)
    }

    override fun getChatText(): StateFlow<String?> = chatText
}
