/*
 * Turns one hand action callback into a gesture JSON object and sends it to the use case's gesture
 * flow, limited to one send per throttle interval. The action code and four converted edges form
 * the object. A gesture outside the window goes out at once and starts a trailing timer. A gesture
 * inside the window replaces the cached pending gesture, and that timer later sends it. The state
 * shared with HandGestureUseCase is lastSendTime, pendingGesture and throttleJob.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.engine.sdk.api.HandPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BizLoggable

internal class HandActionDispatch(
    private val requestFlow: HandGestureUseCase,
    private val action: Int,
    private val position: HandPosition,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        BizLoggable.logger(requestFlow).debug(
            "onHandActionCallback: action=$action, " +
                    "position=(${position.left},${position.top},${position.right},${position.bottom})"
        )
        // 构建 JSON 对象
        val currentTime = System.currentTimeMillis()
        // If building the object throws, the error is logged and the call returns before any
        // throttle state changes.
        val gestureObject = try {
            // 创建 gesture 对象
            val gestureObject = JSONObject()
            gestureObject.put("gestureCode", action)

            val positionObject = JSONObject()
            // Each edge goes through toGestureCoordinate before it is stored, so the JSON holds
            // converted values, not raw ones.
            positionObject.put("left", requestFlow.toGestureCoordinate(position.left))
            positionObject.put("top", requestFlow.toGestureCoordinate(position.top))
            positionObject.put("right", requestFlow.toGestureCoordinate(position.right))
            positionObject.put("bottom", requestFlow.toGestureCoordinate(position.bottom))

            gestureObject.put("position", positionObject)
            gestureObject
        } catch (t: Throwable) {
            BizLoggable.logger(requestFlow).error(t, "Failed to create gesture JSON")
            return
        }

        // The time is read before the JSON is built. For example, with lastSendTime 1000, an
        // interval of 300 and now 1200, the gap is 200, so the gesture is cached.
        val intervalSinceLastSend = currentTime - requestFlow.lastSendTime

        if (intervalSinceLastSend < requestFlow.throttleIntervalMs) {
            // This overwrites any earlier cached gesture, so only the newest one in a window is
            // sent.
            requestFlow.pendingGesture = gestureObject
            BizLoggable.logger(requestFlow)
                .debug("cache gesture: action=$action (will be sent after throttle period)")

            // A new timer starts only when none is active, because a running timer will send
            // whatever is pending when it ends.
            if (requestFlow.throttleJob?.isActive != true) {
                requestFlow.throttleJob = requestFlow.scope.launch(Dispatchers.Main.immediate) {
                    delay(requestFlow.throttleIntervalMs)
                    requestFlow.pendingGesture?.let { pending ->
                        requestFlow.lastSendTime = System.currentTimeMillis()
                        requestFlow.pendingGesture = null
                        requestFlow.gestureFlow.emit(pending)
                        BizLoggable.logger(requestFlow).debug("emit cached gesture: ${pending.optInt("gestureCode")}")
                    }
                    // Clearing the job lets the next cached gesture start its own timer.
                    requestFlow.throttleJob = null
                }
            }
        } else {
            requestFlow.lastSendTime = currentTime
            requestFlow.gestureFlow.emit(gestureObject)

            BizLoggable.logger(requestFlow).debug("emit gesture immediately: action=$action")

            // Cancelling the timer and dropping the stale pending gesture stops older input from
            // following the gesture just sent.
            requestFlow.throttleJob?.cancel()
            requestFlow.pendingGesture = null
            // This trailing timer collects gestures from the next interval. With a send at 1000
            // and an interval of 300, gestures cached until 1300 go out once at about 1300.
            requestFlow.throttleJob = requestFlow.scope.launch(Dispatchers.Main.immediate) {
                delay(requestFlow.throttleIntervalMs)
                requestFlow.pendingGesture?.let { pending ->
                    requestFlow.lastSendTime = System.currentTimeMillis()
                    requestFlow.pendingGesture = null
                    requestFlow.gestureFlow.emit(pending)
                    BizLoggable.logger(requestFlow).debug("emit cached gesture: ${pending.optInt("gestureCode")}")
                }
                requestFlow.throttleJob = null
            }
        }
    }
}
