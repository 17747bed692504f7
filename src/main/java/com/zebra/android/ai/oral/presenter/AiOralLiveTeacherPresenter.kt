package com.zebra.android.ai.oral.presenter

import com.google.gson.JsonParser
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.zebra.android.ai.oral.eventbus.TeacherState
import com.zebra.android.ai.oral.usecase.BaseMicStateUseCase
import com.zebra.android.ai.oral.usecase.RiveTeacherUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AiOralRoomSource
import unnamed.AiOralTeacherView
import unnamed.BizLoggable
import unnamed.IAiOralTeacherPresenter
import unnamed.IEngineLiveUseCase
import unnamed.IRiveInteractionUseCase
import unnamed.IRoomState
import unnamed.LogTag
import unnamed.OralEngineState
import unnamed.TeacherVoiceViewDisableEvent

/**
 * The live room's teacher presenter: the teacher's state in the room's client state (its place,
 * animation state, card and skin) and the layout's teacher states go to the module view, its voice
 * state to the teacher's mic use case, whose voice and volume the view shows (unless the page turned
 * the teacher's voice view off); the events the teacher's animation fires reach the teacher use case,
 * so the touch interactions waiting on them send their widget events to the room's engine.
 */
class AiOralLiveTeacherPresenter(
    private val teacherUseCase: RiveTeacherUseCase,
    private val engineState: OralEngineState,
    private val studentMicStateUseCase: BaseMicStateUseCase,
    /** The touch interactions: a live room's only (a replay's teacher takes no touches). */
    private val riveInteractionUseCase: IRiveInteractionUseCase?,
    private val roomStateUseCase: IRoomState,
) : BaseAiOralPresenter<AiOralTeacherView>(), IAiOralTeacherPresenter, BizLoggable {

    override val bizTag: LogTag = LogTag("AiOralLiveTeacherPresenter")

    /** The room, as the room sets it before attaching this presenter. */
    var roomSource: AiOralRoomSource? = null
        private set

    override fun setRoomMetadataUseCase(roomMetadataUseCase: AiOralRoomSource) {
        roomSource = roomMetadataUseCase
    }

    override fun getViewClass(): Class<AiOralTeacherView> = AiOralTeacherView::class.java

    override fun attach(view: AiOralTeacherView) {
        super.attach(view)
        // Every widget state repeats the client state: the teacher's view hears only a changed one.
        roomStateUseCase.clientStates.onEach { state ->
            state.teacherVoiceState?.let { studentMicStateUseCase.onVoiceCommand(it) }
        }.map { state ->
            TeacherState(state.teacherLocation, state.teacherRiveState, state.keynoteCardState, state.tripleSplitSkin)
        }.distinctUntilChanged().onEach { view.onTeacherState(it) }.launchIn(this)
        studentMicStateUseCase.micEvents.onEach { view.onTeacherVoice(it) }.launchIn(this)
        studentMicStateUseCase.volumeLevel.onEach { view.onTeacherVolume(it) }.launchIn(this)
        view.riveEvents.onEach { teacherUseCase.events.emit(it) }.launchIn(this)
        riveInteractionUseCase?.init(this) { widgetType, payload ->
            val event = WidgetEvent().apply {
                widgetEventType = widgetType
                data = JsonParser.parseString(payload.toString())
            }
            if ((engineState as? IEngineLiveUseCase)?.sendUserData(event) != true) {
                logger().warn("sendUserData failed: $event")
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /** A teacher state that the room's layout posts (the teacher moved behind or before the page, or cleared). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeacherState(state: TeacherState) {
        v?.onTeacherState(state)
    }

    /** The page turns the teacher's voice view off or on again (its disableTeacherVoiceView command). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeacherVoiceViewDisable(event: TeacherVoiceViewDisableEvent) {
        v?.onTeacherVoiceViewDisabled(event.disable)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        super.detach()
    }
}
