package com.zebra.android.ai.oral.replay.activity

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.vallenix.android.zebraenglish.util.intentBooleanExtra
import com.vallenix.android.zebraenglish.util.intentIntExtra
import com.vallenix.android.zebraenglish.util.intentLongExtra
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.zebra.android.ai.oral.activity.AiOralBaseActivity
import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.presenter.AiOralFullScreenStickerPresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveStudentPresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveTeacherPresenter
import com.zebra.android.ai.oral.presenter.AiOralUiLayoutPresenter
import com.zebra.android.ai.oral.presenter.ReplayUseCaseHolderPresenter
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.presenter.VideoTransitionPresenter
import com.zebra.android.ai.oral.recordreplay.RecordReplayUseCase
import com.zebra.android.ai.oral.replay.AiOralReplayActivityParams
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.replay.AiOralReplayViewModel
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayProgressPresenter
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayWebAppPresenter
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase
import com.zebra.android.ai.oral.view.AiOralStudentModuleView
import com.zebra.android.ai.oral.view.AiOralUiLayoutModuleView
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.IAiOralUiLayoutPresenter
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.TreeLogger
import unnamed.ReplayInfo
import unnamed.ReplayRecordState

/**
 * The AI-oral class replay: started with a room id, it fetches the room, its class and its replay
 * info, shows the loading bar while they come in, then the room's title and the replay's progress
 * and speed controls, and plays the replay: the progress presenter drives the replay engine from
 * the controls (play and pause, seek and drag on the strip, speed) and shows its position. Its module
 * holder ([moduleManager]) sets up the room's modules once it has loaded (`onRoomSetupResult`): the
 * class page, the teacher and the student, the full-screen stickers and the video transitions,
 * over the replay's use cases and the user data the replay engine hands on.
 */
class AiOralReplayActivity : AiOralBaseActivity() {

    lateinit var binding: AiOralReplayLayoutBinding

    private val roomId by intentIntExtra("roomId")
    private val oralMissionId by intentLongExtra()
    private val original by intentBooleanExtra("original")

    val replayParams: AiOralReplayActivityParams
        get() = AiOralReplayActivityParams(roomId, oralMissionId, original)

    val viewModel: AiOralReplayViewModel by viewModels(factoryProducer = {
        viewModelFactory { addInitializer(AiOralReplayViewModel::class) { AiOralReplayViewModel(replayParams) } }
    })

    override val logTree: TreeLogger.LogTree = LogFactory.createBizTree(LogTag("AiOralReplayActivity"))

    /** What the replay knows of the room it plays: its length and whether the class was formal. */
    val replayState = ReplayState()

    /** The replay's room context: its room messages go through this handler. */
    val liveContext = LiveContext()

    /** The replay's module holder: its engine, use cases and presenters. */
    val moduleManager by lazy { ModuleManager() }

    /** Whether the replay has started playing once it loaded. */
    var hasStartedPlay = false

    /** The running fade of the top views and the progress bar, if any. */
    internal var dynamicViewAnimator: ValueAnimator? = null

    /** The replay recording asked for (process-wide), if this replay is recorded to video. */
    private val recordParam = ReplayRecordState.replayParams.value

    override val isReplayRecording: Boolean
        get() = recordParam != null

    override val isLive: Boolean
        get() = false

    override val useCaseHolder: UseCaseHolderPresenter get() = moduleManager.useCaseHolder

    /** The holder's layout presenter; a recording's layout goes through it. */
    override val uiLayoutPresenter: IAiOralUiLayoutPresenter get() = moduleManager.aiOralUiLayoutPresenter
    override val webAppPresenter: AiOralReplayWebAppPresenter get() = moduleManager.webappPresenter
    override val videoTransitionPresenter: VideoTransitionPresenter get() = moduleManager.videoTransitionPresenter

    /** Records the replay to video while it plays, in recording mode. */
    val recordReplayUseCase: RecordReplayUseCase? by lazy {
        recordParam?.let { RecordReplayUseCase(this, it, moduleManager.engineUseCase) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiOralReplayLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { AiOralReplayBackClick(this).invoke() }
        binding.root.setOnClickListener { AiOralReplayToggleTopViewsClick(this).invoke() }
        lifecycle.addObserver(moduleManager.replayEngineManager)

        viewModel.room.onEach { showRoomTitle(it) }.launchIn(lifecycleScope)
        // The loaded room gives the chat-loop monitor its room and the logs its formal flag; its class the biz type.
        viewModel.room.filterNotNull().onEach { onReplayRoomLoaded(it) }.launchIn(lifecycleScope)
        viewModel.episode.filterNotNull().onEach { onReplayEpisodeLoaded(it) }.launchIn(lifecycleScope)
        viewModel.loadingProgress.onEach { onLoadingProgress(it) }.launchIn(lifecycleScope)
        combine(viewModel.replayInfo, viewModel.room, viewModel.episode) { info, room, episode ->
            onReplayInfoReady(info, room, episode)
        }.launchIn(lifecycleScope)
        val showDynamicView = AiOralReplayShowDynamicView(this)
        moduleManager.aiOralReplayProgressPresenter.dynamicViewShow.onEach { showDynamicView(it) }.launchIn(lifecycleScope)
        viewModel.roomResult.onEach { result ->
            onRoomSetupResult(result)
            if (result.isSuccess) setupModules()
        }.launchIn(lifecycleScope)
        viewModel.load()
    }

    /**
     * Once the modules are set up (`onRoomSetupResult`): the controls are laid out hidden, then
     * shown, and the replay plays.
     */
    private fun setupModules() {
        lifecycleScope.launch {
            AiOralReplayHideControlsUntilLaidOut(this@AiOralReplayActivity)()
            AiOralReplayStartPlayback(this@AiOralReplayActivity)(true)
            viewModel.moduleReadyState.value = true
        }
    }

    override fun onDestroy() {
        dynamicViewAnimator?.cancel()
        with(moduleManager) {
            listOf(aiOralReplayProgressPresenter, webappPresenter, aiOralTeacherPresenter, aiOralStudentPresenter,
                fullScreenStickerPresenter, videoTransitionPresenter, aiOralUiLayoutPresenter, useCaseHolder).forEach { it.detach() }
        }
        super.onDestroy()
    }

    class ReplayState {
        /** The replay's length in milliseconds, from its replay info. */
        var duration: Long = 0
        var formal: Boolean = false
    }

    inner class ModuleManager {
        val replayEngineManager = AiOralReplayEngineManager().also {
            it.addCallback(viewModel.requestState.replayEngineCallback)
        }

        /** The replay's use cases, over the user data the replay engine hands on. */
        val useCaseHolder =
            ReplayUseCaseHolderPresenter(userDataUseCase = viewModel.requestState, replayEngineManager = replayEngineManager)
        val engineUseCase = useCaseHolder.engineUseCase as EngineReplayUseCase

        /** The replay's engine use case, as the module views take it. */
        val episodeReplayView: EngineReplayUseCase get() = engineUseCase

        /** The replay's tracking: its room and mission. */
        val replayInfo = ReplayInfo(replayParams.roomId, replayParams.oralMissionId)

        /** Waits after each seek for the engine to be prepared at the new position. */
        val aiOralReplayProgressPresenter =
            AiOralReplayProgressPresenter(replayEngineManager, engineUseCase.prepareCompleted, engineUseCase).also {
                replayEngineManager.addCallback(it.getReplayEngineCallback())
                replayEngineManager.addPlayStateListener(it)
            }

        /** The replay's teacher (no touch interactions in a replay). */
        val aiOralTeacherPresenter = with(useCaseHolder) {
            AiOralLiveTeacherPresenter(teacherUseCase, engineUseCase, teacherMicStateUseCase, riveInteractionUseCase, roomStateUseCase)
        }

        val aiOralStudentPresenter = with(useCaseHolder) {
            AiOralLiveStudentPresenter(studentMicStateUseCase, roomStateUseCase, engineUseCase.engineStatus)
        }
        val studentModuleView by lazy { AiOralStudentModuleView(binding.studentContainer) }

        /** The class page: the replay's widget data to the page. */
        val webappPresenter = AiOralReplayWebAppPresenter(viewModel.requestState, engineUseCase)
        val webAppView by lazy {
            AiOralWebAppModuleView(
                binding.webappContainer, supportFragmentManager, engineUseCase, viewModel.requestState,
                useCaseHolder.webAppVideoUseCase, useCaseHolder.videoStickerUseCaseMap[VideoSticker.Area.KEYNOTE]
            )
        }

        /** The room's layout: the page's layout commands, the theme and the student's card. */
        val aiOralUiLayoutPresenter: IAiOralUiLayoutPresenter = with(useCaseHolder) {
            AiOralUiLayoutPresenter(roomLayoutUseCase, roomStateUseCase, engineUseCase, isReplayRecording)
        }
        val uiLayoutView by lazy {
            AiOralUiLayoutModuleView(
                binding.roomLayout, binding.roomBackgroundIv, binding.baseContainer, binding.webappContainer,
                webAppView.binding, binding.studentCardContainer, binding.studentVideoView, binding.fullscreenWebContainer,
                useCaseHolder, useCaseHolder.roomStateUseCase, useCaseHolder.studentMicStateUseCase,
                listOf(binding.studentCardContainer), isReplayRecording
            ).also { it.init(this@AiOralReplayActivity) }
        }

        val fullScreenStickerPresenter = AiOralFullScreenStickerPresenter()
        val videoTransitionPresenter = VideoTransitionPresenter()
    }

    class LiveContext {
        val roomMessageHandler = RoomMessageHandler()
    }
}
