package com.zebra.android.ai.oral.usecase.walkthrough.widgetmodel

import androidx.annotation.Keep
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.widget.model.WidgetState4004
import com.zensazo.android.common.data.BaseData
import unnamed.JsonUtils

/**
 * The state of the class's chat loop (the 4004 main-scene card's), with the time it started
 * ([startTs], ms).
 */
@Keep
data class ChatLoopEventInfo(
    val startTs: Long = 0,
) : BaseData() {
    companion object {
        /** The chat loop state that a 4004 widget event of the room carries, else null. */
        fun fromWidgetEvent(event: WidgetEvent, room: AiOralRoom): ChatLoopEventInfo? {
            if (event.widgetEventType != WIDGET_MAIN_SCENE) return null
            val data = event.data ?: return null
            return runCatching { JsonUtils.fromJson(data.toString(), WidgetState4004::class.java)?.chatLoopState }.getOrNull()
        }

        private const val WIDGET_MAIN_SCENE = 4004
    }
}
