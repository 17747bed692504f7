/*
 * Shows an interactive Rive animation in one of two containers, driven by operations from the egg
 * use case, and tears it down when a replay seeks, the engine goes idle, widget states change or a
 * new load arrives. The init block subscribes every source in the lifecycle scope of the
 * fullscreen container's view tree. loadRive reads the cached file, builds the view, collects its
 * trigger and number inputs, then posts initTouchRecord, which records or replays touches in a
 * private scope. riveView, riveKey and both input lists are shared state that clearRive resets
 * together, while touchEvents buffers widget events until the egg is cleared.
 */
package com.zebra.android.ai.oral.view

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.RiveEvent
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyOwner
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.usecase.InteractiveEggError
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import com.zebra.android.ai.oral.usecase.engine.onIdle
import com.zebra.android.ai.oral.usecase.RiveOperation
import com.zebra.android.ai.oral.usecase.rivetouch.RiveTouchRecordUseCase
import com.zebra.android.ai.oral.usecase.rivetouch.RiveTouchReplayUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.Loggable
import unnamed.BizTag
import com.zebra.android.ai.oral.usecase.InteractiveEggUseCase
import unnamed.IRoomState
import unnamed.OralEngineState
import unnamed.IUserDataUseCase
import unnamed.detachFromParent
import unnamed.fireRiveState
import unnamed.setRiveNumberState
import unnamed.stackTraceToText

class InteractiveEggModuleView(
    private val fullscreenEggContainer: FrameLayout,
    private val keynoteEggContainer: FrameLayout,
    private val recordMode: Boolean,
    private val interactiveEggUseCase: InteractiveEggUseCase,
    private val engineUseCase: OralEngineState,
    private val userDataUseCase: IUserDataUseCase,
    private val roomStateUseCase: IRoomState,
) : Loggable {
    /**
     * Null when the container is not yet in a view tree with a lifecycle owner; the safe-call
     * chain in init then launches nothing at all.
     */
    private val lifecycleOwner = fullscreenEggContainer.findViewTreeLifecycleOwner()
    private var riveView: AiOralRiveAnimationView? = null
    /**
     * Trigger names from the loaded state machine; firing a trigger or a recorded event is allowed
     * only for names listed here.
     */
    private var triggerInputList = emptyList<String>()
    private var numberInputList = emptyList<String>()
    /**
     * Key of the animation currently shown; null whenever riveView is null.
     */
    private var riveKey: String? = null

    /**
     * Runs the touch record or replay session; clearRive cancels it, and initTouchRecord replaces
     * it because a cancelled scope cannot launch again.
     */
    private var scope = MainScope() + Dispatchers.Main.immediate

    // Keeps every widget event so a newly started replay receives the full history.
    private val touchEvents: MutableSharedFlow<Pair<WidgetKeyOwner, Boolean>> = MutableSharedFlow(
        replay = Int.MAX_VALUE,
    )

    override val bizTag: BizTag = BizTagProvider()

    class BizTagProvider : BizTag {
        override val tag: String
            get() = "InteractiveEggModuleView"
    }

    init {
        // Every collector is a child of this one coroutine, so all of them stop together when the
        // lifecycle scope is cancelled.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            // Operations are handled one at a time, so a trigger that follows a load waits until
            // the suspending file read in loadRive has finished.
            interactiveEggUseCase.riveOperations()
                .onEach { operation ->
                    logger.i("onRiveOperation: $operation")
                    when (operation) {
                        is RiveOperation.LoadRive -> {
                            loadRive(operation)
                        }
                        is RiveOperation.TriggerRive -> {
                            triggerRive(operation)
                        }
                        is RiveOperation.ClearRive -> {
                            clearRive()
                        }
                    }
                }
                .launchIn(this)
            engineUseCase.speed
                .onEach {
                    // Only reaches a view that already exists; loadRive seeds a new view from
                    // speed.value itself.
                    riveView?.speed = it
                }.launchIn(this)
            engineUseCase.enabledFlow
                .onEach {
                    if (it) {
                        // Resumes only a paused view, so an already playing animation is not
                        // restarted.
                        riveView?.takeIf { it.isPaused }?.play()
                    } else {
                        riveView?.pause()
                    }
                }
                .launchIn(this)
            // A replay's seek clears the egg (a live room never seeks).
            ((engineUseCase as? BaseEngineUseCase)?.seekStartFlow() ?: emptyFlow())
                .onEach {
                    clearRive()
                }
                .launchIn(this)
            engineUseCase.engineStatus
                .onIdle {
                    clearRive()
                }
                .launchIn(this)
            roomStateUseCase.widgetStates
                .onEach {
                    clearRive()
                }
                .launchIn(this)
            // The touch scope is not a child of this job, so it is cancelled here by hand; the
            // lambda reads the property when it runs and therefore cancels whichever scope is
            // current.
            coroutineContext.job.invokeOnCompletion {
                scope.cancel()
            }
            userDataUseCase.widgetEvents()
                .onEach {
                    // Each event stays in the replay buffer until clearRive resets it, so a replay
                    // started later still receives it.
                    touchEvents.emit(it)
                }
                .launchIn(this)
        }
    }

    /**
     * Fires a named trigger on the shown animation, first replacing it when the key differs. For
     * example, with "A" loaded and a trigger for "B", clearRive drops A, loadRive loads B from the
     * operation's url, and the trigger fires only if B's state machine declares it.
     */
    private suspend fun triggerRive(operation: RiveOperation.TriggerRive) {
        if (operation.trigger.isNullOrEmpty()) {
            logger.w("triggerRive: trigger is empty")
            return
        }
        if (riveKey != operation.riveKey) {
            InteractiveEggError.TRIGGER_RIVE_KEY_NOT_MATCH.clog("triggerRive: riveKey=$riveKey, operation.riveKey=${operation.riveKey}")
            clearRive()
        }
        if (riveView == null) {
            logger.w("triggerRive: riveView is null")
            loadRive(RiveOperation.LoadRive(operation.riveKey, operation.url))
        }
        // If loading failed, this list is empty and the trigger is reported as unsupported.
        if (triggerInputList.contains(operation.trigger)) {
            runCatching {
                logger.i("triggerRive: ${operation.trigger}")
                riveView?.fireRiveState(operation.trigger)
            }.onFailure {
                logger.e(it)
                interactiveEggUseCase.reportError(it)
            }
        } else {
            logger.w("triggerRive: ${operation.trigger} not in triggerInputList")
            InteractiveEggError.RIVE_NOT_SUPPORT_TRIGGER.clog("Trigger ${operation.trigger} not in triggerInputList: $triggerInputList")
            interactiveEggUseCase.reportError(IllegalStateException("Trigger ${operation.trigger} not in triggerInputList: $triggerInputList"))
        }
    }

    /**
     * Does nothing when no view exists, so repeated idle, seek or widget-state signals cost
     * nothing.
     */
    private fun clearRive() {
        if (riveView == null) return
        logger.i("clearRive")
        // Cancelled before the view is stopped and released, so the record or replay coroutines
        // stop touching the view first.
        scope.cancel()
        riveView?.stop()
        riveView?.detachFromParent()
        riveView?.release()
        fullscreenEggContainer.gone()
        keynoteEggContainer.gone()
        triggerInputList = emptyList()
        numberInputList = emptyList()
        riveView = null
        riveKey = null
        // Removes the egg instruction that the event listener in loadRive wrote into the room
        // state.
        roomStateUseCase.updateState {
            it?.copy(
                liveInteractEggInstruction = null,
                replayInteractEggInstruction = null,
            )
        }
        // Without this, the next replay would receive widget events from the previous egg.
        touchEvents.resetReplayCache()
    }

    private suspend fun loadRive(operation: RiveOperation.LoadRive) {
        if (riveView != null) {
            clearRive()
        }
        if (operation.url == null) {
            InteractiveEggError.TRIGGER_URL_INVALID.clog("RiveOperation.LoadRive url is null or empty: $operation")
        }
        // When the file is missing, the method reports and returns before riveKey is set, leaving
        // no view.
        val riveFile = getAiOralResourceCache().getFile(operation.url)
        if (riveFile == null || !riveFile.exists()) {
            logger.w("Rive file not exists: ${operation.url}")
            InteractiveEggError.RIVE_NOT_EXIST.clog("Rive file not exists: ${operation.url}")
            interactiveEggUseCase.reportError(IllegalStateException("Rive file not exists: ${operation.url}"))
            return
        }
        riveKey = operation.riveKey
        val interactiveEggConfig = interactiveEggUseCase.riveConfig()
        // Only the layout "keynote" selects the keynote container; any other value, a missing
        // entry or a missing config uses the fullscreen one.
        val layout = riveKey?.let { interactiveEggConfig?.commonConfigs?.get(it)?.layout }
        val container = if (layout == "keynote") keynoteEggContainer else fullscreenEggContainer
        container.visible()
        val context = container.context
        riveView = AiOralRiveAnimationView(context).apply {
            speed = engineUseCase.speed.value
            container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addEventListener(object : RiveFileController.RiveEventListener {
                // Every event is forwarded to the use case; events whose name is also a trigger
                // input are also written into room state as "key: name", e.g. "egg1: tap".
                override fun notifyEvent(event: RiveEvent) {
                    logger.i("notifyEvent: ${event.name}")
                    if (triggerInputList.contains(event.name)) {
                        val eggState = "${operation.riveKey}: ${event.name}"
                        roomStateUseCase.updateState {
                            it?.copy(
                                liveInteractEggInstruction = eggState,
                                replayInteractEggInstruction = eggState,
                            )
                        }
                    }
                    interactiveEggUseCase.onRiveEvent(riveKey, event.name)
                }
            })
        }
        try {
            // The file is read off the main thread; the view is then configured back on the
            // calling dispatcher.
            val bytesArray = withContext(Dispatchers.IO) {
                riveFile.readBytes()
            }
            riveView?.setRiveBytes(
                bytesArray,
                artboardName = "interactive_egg",
                stateMachineName = "interactive_egg",
                autoplay = true,
                fit = Fit.FIT_HEIGHT,
                alignment = Alignment.CENTER
            )
            // The inputs come from the state machine named "interactive_egg"; if it is missing,
            // both lists stay empty and every trigger is rejected.
            triggerInputList = riveView?.stateMachines?.firstOrNull {
                it.name == "interactive_egg"
            }?.inputs?.filter { it.isTrigger }?.map { it.name } ?: emptyList()
            numberInputList = riveView?.stateMachines?.firstOrNull {
                it.name == "interactive_egg"
            }?.inputs?.filter { it.isNumber }?.map { it.name } ?: emptyList()
            logger.i("loadRive: triggerInputList=$[${triggerInputList.joinToString(",")}]")
        } catch (t: Throwable) {
            logger.e(t)
            InteractiveEggError.RIVE_CREATE_FAILED.clog(t.stackTraceToText())
            interactiveEggUseCase.reportError(t)
        }
        // Deferred to the view's message queue; by then the view may have been cleared, which
        // initTouchRecord checks.
        riveView?.post {
            initTouchRecord()
        }
    }

    private fun initTouchRecord() {
        // Returns when clearRive ran between the post and this call.
        val view = riveView ?: return
        scope.cancel()
        scope = MainScope() + Dispatchers.Main.immediate
        // In record mode, touches are captured against the current trigger list; otherwise stored
        // touches and triggers are replayed onto the view.
        if (recordMode) {
            RiveTouchRecordUseCase(
                engineUseCase = engineUseCase,
                triggerInputList = triggerInputList,
                interactiveEggUseCase = interactiveEggUseCase,
            ).start(riveView = view, scope = scope)
        } else {
            val replayUseCase = RiveTouchReplayUseCase()
            replayUseCase.touchPoints.onEach {
                runCatching {
                    // Each coordinate is clamped to 0..100 before it is set, e.g. x=130 becomes
                    // 100 and x=-5 becomes 0; an axis the file does not declare is only logged.
                    if (numberInputList.contains("x")) {
                        view.setRiveNumberState(
                            "x",
                            maxOf(minOf(100f, it.x), 0f)
                        )
                    } else {
                        logger.w("number input x not in numberInputList: $numberInputList")
                    }
                    if (numberInputList.contains("y")) {
                        view.setRiveNumberState(
                            "y",
                            maxOf(minOf(100f, it.y), 0f)
                        )
                    } else {
                        logger.w("number input y not in numberInputList: $numberInputList")
                    }
                }.onFailure {
                    logger.e(it)
                }
            }.launchIn(scope)
            replayUseCase.recordEvents.onEach {
                runCatching {
                    // A recorded trigger fires only if the loaded animation declares it, so
                    // recordings made against another file do nothing.
                    if (triggerInputList.contains(it.trigger)) {
                        logger.i("fire record trigger: ${it.trigger}")
                        riveView?.fireRiveState(it.trigger)
                    } else {
                        logger.w("fire record trigger: ${it.trigger} not in triggerInputList")
                    }
                }.onFailure {
                    logger.e(it, "fire record trigger failed")
                }
            }.launchIn(scope)
            // The replay receives every widget event buffered since the last clearRive, followed
            // by new ones as they arrive.
            replayUseCase.start(
                touchEvents = touchEvents,
                scope = scope
            )
        }
    }
}
