/*
 * Turns hand-action callbacks from the live engine into a throttled stream of JSON gesture events.
 * setHandGestureRecognition turns on beauty and the engine's hand check, and disableRecognition
 * tears both down; an engine disconnect or the before-release signal also calls disableRecognition
 * while recognition is on. Each callback moves onto the main dispatcher, builds a JSON object, and
 * then either emits it at once or caches it, and a throttle job emits the newest cached gesture
 * once the interval ends. The callback coroutines, the throttle job and both switch paths share
 * enabled, pendingGesture, lastEmitTime and throttleJob.
 */
package com.zebra.android.ai.oral.usecase

import com.vallenix.engine.beauty.BeautyManager
import com.vallenix.engine.sdk.api.HandActionCallback
import com.vallenix.engine.sdk.api.HandPosition
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BizTag
import unnamed.BizLoggable
import unnamed.HandGestureRecognizer

class HandGestureUseCase(
    private val scope: CoroutineScope,
    liveEngineUseCase: EngineLiveUseCase
) : HandGestureRecognizer, BizLoggable {
    override val bizTag: BizTag = HandGestureTag()

    internal var enabled = false
        private set
    private var throttleJob: Job? = null
    /**
     * Interval in milliseconds used both by the immediate-or-cache decision and by the throttle
     * job's delay; the enable path replaces it, raising values below 10 to 10.
     */
    private var throttleInterval = 50 // milliseconds

    /**
     * Holds only the newest gesture that arrived too soon after an emit, so each new cached
     * gesture overwrites the one before it.
     */
    @Volatile
    private var pendingGesture: JSONObject? = null

    /**
     * A value of 0 makes the next gesture emit at once, since the current time minus 0 exceeds any
     * interval.
     */
    @Volatile
    private var lastEmitTime = 0L

    /**
     * With no replay, new collectors see no old gestures, and with one extra slot and DROP_OLDEST,
     * emit never suspends: a slow collector loses the oldest buffered gesture instead.
     */
    private val gestureFlow = MutableSharedFlow<JSONObject>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val gestures: SharedFlow<JSONObject> = gestureFlow.asSharedFlow()

    init {
        liveEngineUseCase.engineStatus.onDisconnect {
            if (enabled) {
                logger().info("Engine disconnected, disable hand gesture recognition")
                disableRecognition()
            }
        }.launchIn(scope)
        scope.launch(Dispatchers.Main.immediate) {
            liveEngineUseCase.beforeReleaseFlow.collect {
                if (enabled) {
                    logger().debug("Before engine release, disable hand gesture recognition")
                    disableRecognition()
                }
            }
        }
    }

    /**
     * Returns true without changing throttleInterval when the requested state already holds;
     * otherwise returns the outcome of the enable path or of disableRecognition.
     */
    override suspend fun setHandGestureRecognition(enable: Boolean, throttleInterval: Int): Boolean {
        logger().info("setHandGestureRecognition: enable=$enable, throttleInterval=$throttleInterval")

        if (enabled == enable) {
            logger().info("Hand gesture recognition already ${if (enable) "enabled" else "disabled"}, skip")
            return true
        }

        return if (enable) {
            this@HandGestureUseCase.throttleInterval = if (throttleInterval < 10) 10 else throttleInterval

            runCatching {
                // 1. 首先启用美颜
                logger().debug("Enabling beauty...")
                BeautyManager.getInstance().enableBeauty(true)

                // 2. 设置回调并启动手势识别
                logger().debug("Starting hand action check...")
                // A non-zero start code turns beauty back off and throws, so onFailure runs and
                // the call returns false.
                val beginResult = LivePlayEngine.startHandActionCheck(handActionCallback)

                if (beginResult != 0) {
                    logger().error("startHandActionCheck failed with code: $beginResult")
                    // 如果启动失败，禁用美颜
                    BeautyManager.getInstance().enableBeauty(false)
                    throw IllegalStateException("startHandActionCheck failed: $beginResult")
                }

                // Resets the throttle state so that the first gesture after enabling is emitted
                // immediately.
                enabled = true
                lastEmitTime = 0L
                pendingGesture = null
                throttleJob?.cancel()
                throttleJob = null
                logger().info("Hand gesture recognition enabled successfully")
                true
            }.onFailure {
                logger().error(it, "Failed to enable hand gesture recognition")
                enabled = false
                pendingGesture = null
                throttleJob?.cancel()
                throttleJob = null
            }.getOrDefault(false)
        } else {
            return disableRecognition()
        }
    }

    /**
     * A non-zero stop code is only logged and still yields true; only a thrown exception yields
     * false, and even then enabled is cleared.
     */
    internal fun disableRecognition(): Boolean {
        return runCatching {
            // 1. 首先停止手势识别回调
            logger().debug("Stopping hand action check...")
            val stopCheckResult = LivePlayEngine.stopHandActionCheck()
            if (stopCheckResult != 0) {
                logger().warn("stopHandActionCheck returned non-zero: $stopCheckResult")
            }

            // 2. 然后禁用美颜
            logger().debug("Disabling beauty...")
            BeautyManager.getInstance().enableBeauty(false)

            throttleJob?.cancel()
            throttleJob = null
            pendingGesture = null
            lastEmitTime = 0L
            enabled = false

            logger().info("Hand gesture recognition disabled successfully")
            true
        }.onFailure {
            logger().error(it, "Failed to disable hand gesture recognition")
            enabled = false
            throttleJob?.cancel()
            throttleJob = null
            pendingGesture = null
        }.getOrDefault(false)
    }

    // Waits one throttle interval, then emits the cached gesture if there is one
    private fun startThrottleJob() {
        // Reads pendingGesture after the delay, so it emits whichever gesture was cached last
        // during the window, then clears its own reference so that a later cached gesture starts a
        // fresh job.
        throttleJob = scope.launch(Dispatchers.Main.immediate) {
            delay(throttleInterval.toLong())
            // 延迟后检查是否有缓存的手势
            pendingGesture?.let { gesture ->
                lastEmitTime = System.currentTimeMillis()
                pendingGesture = null
                gestureFlow.emit(gesture)
                logger().debug("emit cached gesture: ${gesture.optInt("gestureCode")}")
            }
            throttleJob = null
        }
    }

    private val handActionCallback = object : HandActionCallback {
        override fun onHandActionCallback(action: Int, position: HandPosition) {
            // Running on the main dispatcher keeps these coroutines and the throttle jobs from
            // touching the shared fields at the same time.
            scope.launch(Dispatchers.Main.immediate) {
                // Callbacks that arrive after recognition is turned off are dropped here.
                if (!enabled) return@launch
                logger().debug("onHandActionCallback: action=$action, position=(${position.left},${position.top},${position.right},${position.bottom})")

                val currentTime = System.currentTimeMillis()

                // 使用 runCatching 处理 JSON 创建过程中可能的异常
                val jsonObject = runCatching {
                    JSONObject().apply {
                        put("gestureCode", action)
                        put("position", JSONObject().apply {
                            // Non-finite coordinates such as NaN are written as JSON null, because
                            // JSONObject rejects non-finite numbers.
                            put("left", position.left.takeIf { it.isFinite() } ?: JSONObject.NULL)
                            put("top", position.top.takeIf { it.isFinite() } ?: JSONObject.NULL)
                            put("right", position.right.takeIf { it.isFinite() } ?: JSONObject.NULL)
                            put("bottom", position.bottom.takeIf { it.isFinite() } ?: JSONObject.NULL)
                        })
                    }
                }.onFailure {
                    logger().error(it, "Failed to create gesture JSON")
                    return@launch
                }.getOrNull() ?: return@launch

                val timeSinceLastEmit = currentTime - lastEmitTime

                // With interval 50, a gesture at 1000 emits and starts a job; one at 1030 (30 <
                // 50) is cached, and the job emits it at about 1050, setting lastEmitTime to 1050;
                // one at 1070 is cached again and starts a new job that emits at about 1100.
                if (timeSinceLastEmit >= throttleInterval) {
                    // 立即发射
                    lastEmitTime = currentTime
                    gestureFlow.emit(jsonObject)
                    logger().debug("emit gesture immediately: action=$action")

                    // 清除待发送的手势
                    throttleJob?.cancel()
                    // Dropping the cached gesture and the old job means the new job starts a full
                    // interval from this emit.
                    pendingGesture = null

                    // 启动新的节流任务
                    startThrottleJob()
                } else {
                    // 缓存手势，等待节流间隔结束后发送
                    pendingGesture = jsonObject
                    logger().debug("cache gesture: action=$action (will be sent after throttle period)")

                    // 如果没有运行中的节流任务，启动一个
                    if (throttleJob?.isActive != true) {
                        // A job that is already running will pick up the overwritten
                        // pendingGesture, so at most one job waits per window.
                        startThrottleJob()
                    }
                }
            }
        }
    }

    /**
     * Supplies the fixed tag value exposed through bizTag.
     */
    class HandGestureTag : BizTag {
        override val tag: String = "HandGestureUseCase"
    }
}
