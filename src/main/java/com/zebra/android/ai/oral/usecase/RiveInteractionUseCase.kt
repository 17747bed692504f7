/*
 * Turns widget events into interaction rules that send action payloads back through a callback,
 * either after a timeout or when a named Rive event arrives. init stores the callback and links
 * the internal scope to the caller's job. It then collects widget events and engine status in the
 * caller's scope. Each non-empty batch clears pending rules, then launches one coroutine per inner
 * array, where the first trigger to fire sends its actions and cancels the rest.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.RiveInteractionEvent
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BizTag
import unnamed.EventFlowSource
import unnamed.IRiveInteractionUseCase
import unnamed.JsonParser
import unnamed.BizLoggable
import unnamed.IUserDataUseCase

class RiveInteractionUseCase(
    private val userDataSource: IUserDataUseCase,
    private val eventFlowSource: EventFlowSource,
    private val engineRepository: BaseEngineUseCase,
) : IRiveInteractionUseCase, BizLoggable {

    override val bizTag: BizTag = RiveInteractionTag()

    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sendUserDataCallback: (Int, JSONObject) -> Unit
    /**
     * Holds pending rule coroutines; cancelAllWork cancels and replaces it, so coroutines launched
     * earlier stay on the old, cancelled scope.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * Keeps the generic List type that JsonParser.parseList needs at runtime.
     */
    private val eventListType = EventListTypeToken()
    override fun init(
        scope: CoroutineScope,
        userDataCallback: (Int, JSONObject) -> Unit
    ) {
        this.sendUserDataCallback = userDataCallback
        // Reads the field when the job completes, so it cancels whichever internal scope is
        // current at that moment.
        scope.coroutineContext.job.invokeOnCompletion {
            this.scope.cancel()
        }

        userDataSource.d()
            .mapWidgetEvent(2000)
            .onEach { event ->
                try {
                    val jsonObject = JSONObject(event.data.toString())
                    val ext = JSONObject(jsonObject.optString("ext"))
                    logger().i("onWidgetEvent: $ext")
                    val eventDatas = ext.optJSONArray("data")
                    if (eventDatas == null) return@onEach
                    if (eventDatas.length() <= 0) {
                        logger().i("empty data")
                        return@onEach
                    }
                    // A new non-empty batch drops every rule still waiting from earlier batches
                    // before scheduling its own.
                    cancelAllWork()
                    for (i in 0..<eventDatas.length()) {
                        val eventDataString = eventDatas.optJSONArray(i).toString()
                        val interactionEventList: List<RiveInteractionEvent> = JsonParser.parseList(eventDataString, eventListType.type)
                        this.scope.launch {
                            // The launched coroutine, captured so whichever branch fires first can
                            // cancel its sibling waits.
                            val scope = this
                            // Only the shortest positive timeout is scheduled
                            interactionEventList.filter { it.conditionType == "timeout" && it.duration > 0 }.minByOrNull { it.duration }?.let {
                                async {
                                    logger().i("start timeout: ${it.duration}")
                                    delay(it.duration)
                                    logger().i("timeout reached")
                                    it.actions?.filterNotNull()?.forEach { action ->
                                        sendUserDataCallback(action.widgetType, action.payloadAsJSONObject ?: JSONObject())
                                    }
                                    scope.cancel()
                                }
                            }
                            interactionEventList.filter { it.conditionType == "riveEvent" && !it.eventName.isNullOrEmpty() }.forEach { event ->
                                async {
                                    // Suspends until the first emission equal to eventName; if the
                                    // flow completes without a match, nothing is sent.
                                    eventFlowSource.events.firstOrNull { event.eventName == it }?.let {
                                        logger().i("receive event: ${event.eventName}")
                                        event.actions?.filterNotNull()?.forEach { action ->
                                            sendUserDataCallback(action.widgetType, action.payloadAsJSONObject ?: JSONObject())
                                        }
                                        scope.cancel()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Catches only errors thrown while parsing in this block; failures inside the
                    // launched coroutines do not reach it.
                    logger().e(e)
                }
            }
            .launchIn(scope)

        // Collected in the caller's scope, so it keeps running after cancelAllWork.
        engineRepository.engineStatus.onDisconnect {
            logger().i("engine disconnected")
            cancelAllWork()
        }.launchIn(scope)
    }

    /**
     * Replaces the cancelled scope so later batches can still launch; collectors started by init
     * are unaffected.
     */
    fun cancelAllWork() {
        logger().i("cancelAllWork")
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO)
    }
}
