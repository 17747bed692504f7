package com.zebra.android.ai.oral.usecase.rivetouch

import android.annotation.SuppressLint
import android.graphics.RectF
import com.zebra.android.ai.oral.usecase.InteractiveEggUseCase
import com.zebra.android.ai.oral.view.AiOralRiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import org.json.JSONObject
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.Loggable
import unnamed.OralEngineState
import unnamed.RiveTouchListener

/**
 * Records a live egg's touches (its [RiveTouchListener], in percent of the artboard) and the trigger events its animation fires,
 * and sends each record to the room as a widget event of [WIDGET_EVENT_TYPE], which a replay's
 * [RiveTouchReplayUseCase] plays back.
 */
class RiveTouchRecordUseCase(
    private val engineUseCase: OralEngineState,
    private val triggerInputList: List<String>,
    private val interactiveEggUseCase: InteractiveEggUseCase,
) : Loggable {
    override val bizTag: BizTag = BizTagFactory.create("RiveTouchRecordUseCase")

    /** The artboard's bounds, which the touch listener scales the view's touches by. */
    @JvmField
    var artboardBounds: RectF? = null

    /** The point of the last touch down, the start point of the moves and the lift that follow it. */
    @JvmField
    var downPoint: TouchPoint? = null

    val touchEvents = Channel<RecordEvent>(Channel.UNLIMITED)

    /** Records a touch or trigger unless the channel is closed. */
    fun record(event: RecordEvent) = touchEvents.trySend(event).isSuccess

    @SuppressLint("ClickableViewAccessibility")
    fun start(riveView: AiOralRiveAnimationView, scope: CoroutineScope) {
        // Touches are recorded only over a loaded artboard (the listener needs its bounds).
        riveView.controller.activeArtboard?.bounds?.let {
            artboardBounds = it
            riveView.setOnTouchListener(RiveTouchListener(this))
        }
        riveView.addEventListener(object : RiveFileController.RiveEventListener {
            override fun notifyEvent(event: RiveEvent) {
                if (scope.isActive && event.name in triggerInputList) record(RecordEvent.RiveRecordEvent(event.name))
            }
        })
        touchEvents.consumeAsFlow().onEach { record ->
            val payload = JSONObject().put("widgetEventType", WIDGET_EVENT_TYPE).put("engineTimestamp", engineUseCase.timestampFlow.replayCache.lastOrNull() ?: 0L)
            when (record) {
                is RecordEvent.TouchRecordEvent -> payload.put("touchType", record.touchType)
                    .put("x", record.curPoint.x.toDouble()).put("y", record.curPoint.y.toDouble())
                    .put("startX", record.startPoint.x.toDouble()).put("startY", record.startPoint.y.toDouble())
                is RecordEvent.RiveRecordEvent -> payload.put("trigger", record.trigger)
            }
            interactiveEggUseCase.sendWidgetEvent(payload.toString())
        }.launchIn(scope)
    }

    companion object {
        /** The widget event type of a recorded touch or trigger. */
        const val WIDGET_EVENT_TYPE = 2001
    }
}
