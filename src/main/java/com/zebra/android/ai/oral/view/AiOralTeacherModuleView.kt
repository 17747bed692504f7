package com.zebra.android.ai.oral.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.core.RiveEvent
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.api.VolumeLevel
import com.zebra.android.ai.oral.data.ClientState
import com.zebra.android.ai.oral.databinding.AiTeacherModuleViewBinding
import com.zebra.android.ai.oral.eventbus.TeacherState
import com.zebra.android.ai.oral.usecase.VideoStickerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AiOralLiveEngine
import unnamed.AiOralRoomSource
import unnamed.AiOralTeacherView
import unnamed.BizLoggable
import unnamed.IRoomState
import unnamed.LogTag
import unnamed.OralEngineState
import unnamed.setRiveNumberState

/**
 * The room's teacher module in the room's teacher container: the teacher's place beside the page
 * (left, with the web teacher's animation) or over it (top right), its voice icon and level, and
 * the teacher animation of the place it stands in ([activeTarget]), which takes the room's
 * instructions, random stand actions and mouth shapes; the events it fires go to the presenter.
 * A live room's form runs on the room's engine, a replay's on its replay view and the teacher's
 * sticker use case.
 */
class AiOralTeacherModuleView private constructor(
    teacherContainer: ViewGroup,
    private val baseContainer: ViewGroup,
    val roomSource: AiOralRoomSource,
    roomStateUseCase: IRoomState,
    val engineState: OralEngineState,
    val videoStickerUseCase: VideoStickerUseCase?,
    /** Whether the room is live (a replay's teacher is never touchable). */
    val isLive: Boolean,
) : AiOralTeacherView, BizLoggable {

    constructor(
        teacherContainer: ViewGroup,
        baseContainer: ViewGroup,
        roomViewModel: AiOralRoomSource,
        roomStateUseCase: IRoomState,
        liveEngine: AiOralLiveEngine,
    ) : this(teacherContainer, baseContainer, roomViewModel, roomStateUseCase, liveEngine, null, true)

    constructor(
        teacherContainer: ViewGroup,
        baseContainer: ViewGroup,
        viewModel: AiOralRoomSource,
        roomStateUseCase: IRoomState,
        episodeReplayView: OralEngineState,
        videoStickerUseCase: VideoStickerUseCase?,
    ) : this(teacherContainer, baseContainer, viewModel, roomStateUseCase, episodeReplayView, videoStickerUseCase, false)

    override val bizTag: LogTag = LogTag("AiOralTeacherModuleView")

    val logger get() = logger()

    /** The room's client state, which the teacher's card and out instructions update. */
    val clientStateStore: IRoomState = roomStateUseCase

    @JvmField
    val binding: AiTeacherModuleViewBinding =
        AiTeacherModuleViewBinding.inflate(LayoutInflater.from(teacherContainer.context), teacherContainer, true)

    /** The class page's web view, whose height sizes the teacher's corners (the base container without one). */
    val webView: View
        get() = baseContainer.findViewById<View>(R.id.web_view) ?: baseContainer

    val viewModel = TeacherViewModel()

    /** The teacher animation of the place the teacher stands in, once one is shown there. */
    var activeTarget: TeacherRiveTarget? = null

    override val riveEvents: Flow<String> = viewModel.riveEvents.names

    init {
        binding.root.visibility = View.GONE
        binding.groupMic.visibility = View.GONE
        findLifecycleOwner()?.lifecycleScope?.let { scope ->
            viewModel.layoutState().onEach { onLocation(it) }.launchIn(scope)
            TeacherStateObserver(this).start(scope)
            WebTeacherInstructionObserver(this).start(scope)
            scope.launch { TeacherRandomActionObserver(this@AiOralTeacherModuleView).observe() }
        }
    }

    fun findLifecycleOwner(): LifecycleOwner? = binding.root.findViewTreeLifecycleOwner()

    override fun onTeacherState(state: TeacherState) {
        logger.info("onTeacherState: $state")
        viewModel.layout.value = state.teacherLocation
        state.state?.let { viewModel.instructions.tryEmit(it to true) }
    }

    private var voiceShown = false
    private var voiceViewDisabled = false

    override fun onTeacherVoice(show: Boolean) {
        voiceShown = show
        updateVoiceView()
    }

    override fun onTeacherVoiceViewDisabled(disable: Boolean) {
        voiceViewDisabled = disable
        updateVoiceView()
    }

    private fun updateVoiceView() {
        binding.groupMic.visibility = if (voiceShown && !voiceViewDisabled) View.VISIBLE else View.GONE
    }

    override fun onTeacherVolume(level: VolumeLevel) {
        binding.micLevel.setImageLevel(level.ordinal)
    }

    /** Shows the module where the teacher stands in one of its places (the web teacher's container on the left), hides it elsewhere. */
    private fun onLocation(location: String?) {
        val left = location == ClientState.TEACHER_LOCATION_LEFT
        val topRight = location == ClientState.TEACHER_LOCATION_TOP_RIGHT
        binding.webTeacherContainer.visibility = if (left) View.VISIBLE else View.GONE
        binding.teacherRiveContainer.visibility = if (topRight) View.VISIBLE else View.GONE
        binding.root.visibility = if (left || topRight) View.VISIBLE else View.GONE
        if (left || topRight) binding.root.post(TeacherLayoutAdjuster(this))
    }

    /** A teacher animation in one of the module's places: the instructions, number inputs and mouth shapes it takes. */
    class TeacherRiveTarget(
        val slot: TeacherRiveSlot,
        val riveView: AiOralRiveAnimationView,
        val supportedInstructions: List<String>,
        val numberInputs: Set<String>,
        val mouthIds: List<Int>,
    )

    companion object {
        /**
         * Sets a mouth shape's weight on the active teacher animation while it is attached and
         * playing and the shape is one of its mouths; failures are logged, not thrown.
         */
        fun applyMouthBlend(moduleView: AiOralTeacherModuleView, blendShapeId: Int, value: Float) {
            val target = moduleView.activeTarget ?: return
            runCatching {
                val riveView = target.riveView
                if (riveView.isAttachedToWindow && riveView.isPlaying && blendShapeId in target.mouthIds) {
                    riveView.setRiveNumberState(blendShapeId.toString(), value)
                }
            }.onFailure { moduleView.logger.error(it) }
        }
    }
}

/** A teacher animation's event in its place, after it reached the presenter (logged). */
internal fun onTeacherRiveEvent(
    moduleView: AiOralTeacherModuleView,
    slot: TeacherRiveSlot,
    event: RiveEvent,
    riveAnimationView: AiOralRiveAnimationView,
) {
    moduleView.logger.debug("onTeacherRiveEvent: ${event.name} in $slot, playing: ${riveAnimationView.isPlaying}")
}
