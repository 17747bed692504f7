/*
 * Turns the touch stream's widget events into two shared flows: touch points and named triggers.
 * start launches one collector in the given scope. Each event passes a type check and a JSON
 * parse. It then goes to triggers if it has "trigger", else to points if it has both x and y;
 * anything else is dropped.
 */
package com.zebra.android.ai.oral.usecase.rivetouch

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/**
 * Plays back in a replay the egg's records that [RiveTouchRecordUseCase] sent: each touch as a
 * point ([touchPoints]) and each trigger ([recordEvents]).
 */
class RiveTouchReplayUseCase {
    /**
     * With no replay, values emitted before anyone collects are lost. The 64-slot buffer lets emit
     * go on without suspending while collectors lag.
     */
    private val points = MutableSharedFlow<TouchPoint>(extraBufferCapacity = 64)
    private val triggers = MutableSharedFlow<RecordEvent.RiveRecordEvent>(extraBufferCapacity = 64)

    val touchPoints: SharedFlow<TouchPoint> = points
    val recordEvents: SharedFlow<RecordEvent.RiveRecordEvent> = triggers

    fun start(touchEvents: Flow<Pair<WidgetKeyOwner, Boolean>>, scope: CoroutineScope) {
        touchEvents.onEach { (data, _) ->
            val event = data as? WidgetEvent ?: return@onEach
            if (event.widgetEventType != RiveTouchRecordUseCase.WIDGET_EVENT_TYPE) return@onEach
            // A payload that isn't JSON is skipped rather than ending the collector.
            val json = runCatching { JSONObject(event.data.toString()) }.getOrNull() ?: return@onEach
            if (json.has("trigger")) {
                triggers.emit(RecordEvent.RiveRecordEvent(json.getString("trigger")))
            } else if (json.has("x") && json.has("y")) {
                points.emit(TouchPoint(json.getDouble("x").toFloat(), json.getDouble("y").toFloat()))
            }
        }.launchIn(scope)
    }
}
