package com.zebra.android.ai.oral.replay.activity

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.vallenix.android.zebraenglish.activity.base.DisplayMode
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.util.intentBooleanExtra
import com.vallenix.android.zebraenglish.util.intentIntExtra
import com.vallenix.android.zebraenglish.util.intentLongExtra
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.zebra.android.ai.oral.AiOralRoomInterface
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.recordreplay.RecordReplayUseCase
import com.zebra.android.ai.oral.replay.AiOralReplayActivityParams
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.replay.AiOralReplayViewModel
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayProgressPresenter
import com.zebra.android.ai.oral.replay.view.AiOralReplayProgressController
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AiOralHost
import unnamed.AiOralWebAppCallback
import unnamed.IAiOralUiLayoutPresenter
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.Logger5
import unnamed.ReplayInfo
import unnamed.ReplayRecordState
import unnamed.VideoTransitionPresenter2

/**
 * The AI-oral class replay: started with a room id, it fetches the room, its class and its replay
 * info, shows the loading bar while they come in, then the room's title and the replay's progress
 * and speed controls, and plays the replay: the progress presenter drives the replay engine from
 * the controls (play and pause, seek and drag on the strip, speed) and shows its position.
 */
class AiOralReplayActivity : ZBBaseActivity(), AiOralHost {

    override val edgeToEdgeConfig: EdgeToEdgeConfig
        get() = EdgeToEdgeConfig.of(DisplayMode.FULL_SCREEN_HIDE_STATUS_BAR)

    lateinit var binding: AiOralReplayLayoutBinding

    private val roomId by intentIntExtra("roomId")
    private val oralMissionId by intentLongExtra()
    private val original by intentBooleanExtra("original")

    val replayParams: AiOralReplayActivityParams
        get() = AiOralReplayActivityParams(roomId, oralMissionId, original)

    val viewModel: AiOralReplayViewModel by viewModels(factoryProducer = {
        viewModelFactory { addInitializer(AiOralReplayViewModel::class) { AiOralReplayViewModel(replayParams) } }
    })

    val logTree: Logger5.Tree = LogFactory.createBizTree(LogTag("AiOralReplayActivity"))

    /** What the replay knows of the room it plays: its length and whether the class was formal. */
    val replayState = ReplayState()

    /** The replay's room context: its room messages go through this handler. */
    val liveContext = LiveContext()

    /** The room's interface, once the replay info, the room and its class are in. */
    var roomInterface: AiOralRoomInterface? = null
        private set

    fun setRoomInterface(roomInterface: AiOralRoomInterface) {
        this.roomInterface = roomInterface
    }

    /** The replay's modules: its engine, the engine's use case and the progress presenter. */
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

    override val roomConfig: AiOralRoom?
        get() = roomInterface?.room

    // The replay's module holder (its use cases, layout, web-app and video-transition presenters)
    // is not in this screen; it sets the layout presenter, which a recording's layout goes through.
    override val useCaseHolder: UseCaseHolderPresenter? get() = null
    override var uiLayoutPresenter: IAiOralUiLayoutPresenter? = null
        internal set
    override val webAppPresenter: AiOralWebAppCallback? get() = null
    override val videoTransitionPresenter: VideoTransitionPresenter2? get() = null

    /** Records the replay to video while it plays, in recording mode. */
    val recordReplayUseCase: RecordReplayUseCase? by lazy {
        recordParam?.let { RecordReplayUseCase(this, it, moduleManager.engineUseCase) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiOralReplayLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { AiOralReplayActivityInitViews1(this).invoke() }
        binding.root.setOnClickListener { AiOralReplayActivityInitViews3(this).invoke() }
        lifecycle.addObserver(moduleManager.replayEngineManager)

        viewModel.room.onEach { `initViewModel$7`(it) }.launchIn(lifecycleScope)
        viewModel.loadingProgress.onEach { onLoadingProgress(it) }.launchIn(lifecycleScope)
        combine(viewModel.replayInfo, viewModel.room, viewModel.episode) { info, room, episode ->
            onReplayInfoReady(info, room, episode)
        }.launchIn(lifecycleScope)
        val showDynamicView = AiOralReplayActivityInitViewModel8(this)
        moduleManager.aiOralReplayProgressPresenter.dynamicViewShow.onEach { showDynamicView(it) }.launchIn(lifecycleScope)
        viewModel.roomResult.onEach { result ->
            if (result.isSuccess) {
                setupModules()
            } else {
                logTree.info("replay load failed: ${result.exceptionOrNull()?.message}")
                binding.retryView.desc = result.exceptionOrNull()?.message
                binding.retryView.visible()
            }
        }.launchIn(lifecycleScope)
        viewModel.load()
    }

    /**
     * Once the room is in: the progress presenter gets its tracking and its controls, the engine
     * the replay info; the controls are laid out hidden, then shown, and the replay plays.
     */
    private fun setupModules() = with(moduleManager) {
        aiOralReplayProgressPresenter.frogHelper = ReplayInfo(replayParams.roomId, replayParams.oralMissionId)
        aiOralReplayProgressPresenter.attach(
            AiOralReplayProgressController(binding.replayProgressView, binding.seekView, engineUseCase)
        )
        engineUseCase.setupReplay(viewModel.replayInfo.value, replayParams)
        lifecycleScope.launch {
            AiOralReplayActivitySetupModules3(this@AiOralReplayActivity)()
            AiOralReplayActivitySetupModules6(this@AiOralReplayActivity)(true)
        }
    }

    override fun onDestroy() {
        dynamicViewAnimator?.cancel()
        moduleManager.aiOralReplayProgressPresenter.detach()
        super.onDestroy()
    }

    class ReplayState {
        /** The replay's length in milliseconds, from its replay info. */
        var duration: Long = 0
        var formal: Boolean = false
    }

    inner class ModuleManager {
        val replayEngineManager = AiOralReplayEngineManager()
        val engineUseCase = EngineReplayUseCase(lifecycleScope, replayEngineManager)

        /** Waits after each seek for the engine to be prepared at the new position. */
        val aiOralReplayProgressPresenter =
            AiOralReplayProgressPresenter(replayEngineManager, engineUseCase.prepareCompleted, engineUseCase).also {
                replayEngineManager.addCallback(it.getReplayEngineCallback())
                replayEngineManager.addPlayStateListener(it)
            }
    }

    class LiveContext {
        val roomMessageHandler = RoomMessageHandler()
    }
}
