package com.zebra.android.ai.oral.activity

import android.Manifest
import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.activity.base.DisplayMode
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.util.intentLongExtra
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ai.oral.AiOralRoomInterface
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.databinding.AiOralAgentActivityBinding
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.vallenix.zebra.live.room.LiveEngineManager
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.presenter.AiOralLiveTeacherPresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveWebAppPresenter
import com.zebra.android.ai.oral.presenter.AiOralUiLayoutPresenter
import com.zebra.android.ai.oral.view.AiOralUiLayoutModuleView
import com.zebra.android.ai.oral.presenter.LiveUseCaseHolderPresenter
import com.zebra.android.ai.oral.presenter.VideoTransitionPresenter
import com.zebra.android.ai.oral.view.VideoTransitionModuleView
import com.zebra.android.ai.oral.view.AiOralTeacherModuleView
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView
import android.view.ViewGroup
import com.zebra.android.ai.oral.presenter.AiOralLiveStudentPresenter
import com.zebra.android.ai.oral.usecase.engine.AiOralErrorUseCase
import com.zebra.android.ai.oral.view.AiOralCompleteView
import com.zebra.android.ai.oral.view.AiOralErrorModuleView
import com.zebra.android.ai.oral.view.AiOralVideoModuleView
import com.zebra.android.ai.oral.view.InteractiveEggModuleView
import com.zebra.android.ai.oral.view.AiOralStudentModuleView
import unnamed.RoomBackgroundBinder
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import unnamed.AiOralAgentViewModel
import unnamed.AiOralHost
import unnamed.IAiOralUiLayoutPresenter
import unnamed.VideoTransitionPresenter2
import unnamed.AiOralLiveEngine
import unnamed.DynamicTopAlphaListener
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.Logger5
import unnamed.NetworkTools
import unnamed.StringResources
import unnamed.logEvent

/**
 * The AI-oral agent room: enters the mission's room (created, configured, its resources downloaded)
 * once the microphone and camera are granted, with a loading bar, the room's title and a retry view.
 * It is the room's host for the class web app ([AiOralHost]): the room's config, its use cases over
 * the agent's user data and engine, and the web app's presenter, attached to the web app's module
 * view once the room has loaded, with the video-transition presenter over its module view and the
 * layout presenter over the room's layout (its module view moves the page and the student's card).
 */
class AiOralAgentActivity : ZBBaseActivity(), AiOralHost {

    override val edgeToEdgeConfig: EdgeToEdgeConfig
        get() = EdgeToEdgeConfig.of(DisplayMode.FULL_SCREEN_HIDE_STATUS_BAR)

    lateinit var binding: AiOralAgentActivityBinding

    private val oralMissionId by intentLongExtra()

    val viewModel: AiOralAgentViewModel by viewModels(
        factoryProducer = AiOralAgentActivityViewModelFactory { AiOralAgentViewModel(oralMissionId) }
    )

    val logTree: Logger5.Tree = LogFactory.createBizTree(LogTag("AiOralAgentActivity"))

    /** The microphone and camera grant; null until asked. */
    val permissionState = MutableStateFlow<AiOralPermissionState?>(null)

    /** The room's engine, kept by the view model. */
    val liveEngine: AiOralLiveEngine
        get() = viewModel.liveEngine

    /** The room's interface, once the room is ready (onRoomReady). */
    var roomInterface: AiOralRoomInterface? = null
        private set

    fun setRoomInterface(roomInterface: AiOralRoomInterface) {
        this.roomInterface = roomInterface
    }

    override val roomConfig: AiOralRoom?
        get() = viewModel.requestState.roomConfig.value

    /** The room's use cases, over the agent's user data. */
    private val useCaseHolderLazy = lazy {
        LiveUseCaseHolderPresenter(
            userDataUseCase = viewModel, liveEngineManager = LiveEngineManager(), liveEngineUseCase = viewModel.liveEngine
        )
    }
    override val useCaseHolder: UseCaseHolderPresenter by useCaseHolderLazy

    /** The room's layout presenter (as the live module holder builds it): the page's layout commands to the room's layout. */
    private val uiLayoutPresenterLazy = lazy {
        AiOralUiLayoutPresenter(useCaseHolder.roomLayoutUseCase, useCaseHolder.roomStateUseCase, useCaseHolder.engineUseCase)
    }
    override val uiLayoutPresenter: IAiOralUiLayoutPresenter by uiLayoutPresenterLazy

    /** The class web app's presenter: the room's widget data to the page, the page's to the room's engine. */
    override val webAppPresenter: AiOralLiveWebAppPresenter by lazy {
        AiOralLiveWebAppPresenter(viewModel.liveEngine, viewModel)
    }

    /** The class web app's module view: it places the page in the room's web-app container. */
    val webAppModuleView = lazy {
        AiOralWebAppModuleView(
            binding.webappContainer, supportFragmentManager, liveEngine, viewModel, useCaseHolder.webAppVideoUseCase, null
        )
    }

    /** The room's teacher, as the live module holder builds its presenter. */
    private val teacherPresenter = lazy {
        with(useCaseHolder) {
            AiOralLiveTeacherPresenter(teacherUseCase, engineUseCase, teacherMicStateUseCase, requireNotNull(riveInteractionUseCase), roomStateUseCase)
        }
    }

    /** The student's module: the student's camera view while the agent is connected. */
    val studentModuleView = lazy { AiOralStudentModuleView(binding.studentContainer) }

    /** The student module's presenter, as the live module holder builds it. */
    private val studentPresenter = lazy {
        with(useCaseHolder) { AiOralLiveStudentPresenter(studentMicStateUseCase, roomStateUseCase, engineUseCase.engineStatus) }
    }

    /** The room's video transitions, as the page starts, clears and continues them. */
    private val transitionPresenter = lazy { VideoTransitionPresenter() }
    override val videoTransitionPresenter: VideoTransitionPresenter2
        get() = transitionPresenter.value

    override val isLive: Boolean = true

    override val isReplayRecording: Boolean = false

    /** True from entering the room until it is closed or completed. */
    var inRoom = true

    private var dynamicViewAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiOralAgentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { BackPressedAction1(this).invoke() }

        val titleUpdater = DynamicTitleUpdater(this)
        viewModel.requestState.roomConfig.onEach { titleUpdater(it) }.launchIn(lifecycleScope)
        viewModel.loadingProgress.onEach { onLoadingProgress(it) }.launchIn(lifecycleScope)
        IdleStatusFlow(liveEngine.engineStatus).onEach { handleIdleStatus(this, it as EngineConnectionStatus.IDLE) }
            .launchIn(lifecycleScope)
        viewModel.roomResult.onEach { result ->
            result.onSuccess {
                showWindowAfterLoading(this, true)
                // As the room's modules are set up: once resumed, the web app's presenter gets the
                // room and its module view (built once; a reconnect keeps the page).
                lifecycleScope.launchWhenResumed {
                    if (webAppModuleView.isInitialized()) return@launchWhenResumed
                    webAppPresenter.setRoomMetadataUseCase(viewModel)
                    webAppPresenter.attach(webAppModuleView.value)
                    teacherPresenter.value.setRoomMetadataUseCase(viewModel)
                    teacherPresenter.value.attach(
                        AiOralTeacherModuleView(binding.teacherContainer, binding.baseContainer, viewModel, useCaseHolder.roomStateUseCase, liveEngine)
                    )
                    transitionPresenter.value.attach(
                        VideoTransitionModuleView(binding.videoTransitionContainer, liveEngine, viewModel, useCaseHolder.roomStateUseCase)
                    )
                    uiLayoutPresenterLazy.value.attach(
                        AiOralUiLayoutModuleView(
                            binding.roomLayout, binding.roomBackgroundIv, binding.baseContainer, binding.webappContainer,
                            webAppModuleView.value.binding, binding.studentCardContainer, binding.studentVideoView,
                            binding.fullscreenWebContainer, useCaseHolder, useCaseHolder.roomStateUseCase,
                            useCaseHolder.teacherMicStateUseCase, listOf(binding.studentCardContainer), false
                        ).also { it.init(this@AiOralAgentActivity) }
                    )
                    studentPresenter.value.setRoomMetadataUseCase(viewModel)
                    studentPresenter.value.attach(studentModuleView.value)
                    // A widget error stops the engine; the error module shows why.
                    AiOralErrorUseCase(useCaseHolder.userDataUseCase.userDataFlow()) { liveEngine.tryManualStopEngine(it) }
                        .handleWidgetError(lifecycleScope)
                    AiOralErrorModuleView(binding.errorView, binding.loadingView, liveEngine, viewModel).bind(lifecycleScope)
                    useCaseHolder.liveStudentCameraCenterStageUseCase?.cameraStatusState = studentPresenter.value.cameraStatusState
                    // The room's video layer: the videos the page or the agent plays.
                    useCaseHolder.playVideoUseCase.attachRoomMetadata(viewModel)
                    AiOralVideoModuleView(binding.videoContainer, useCaseHolder.playVideoUseCase, useCaseHolder.engineUseCase)
                    // The room's interactive eggs, as its widget data starts them; the live room records their touches.
                    // They read the room's rive configs through the holder's room, which the view model loaded.
                    (useCaseHolder as? LiveUseCaseHolderPresenter)?.initializeUseCase?.roomState?.value = roomConfig
                    with(useCaseHolder) {
                        InteractiveEggModuleView(
                            binding.fullscreenEggContainer, binding.keynoteEggContainer, recordMode = true,
                            interactiveEggUseCase, engineUseCase, userDataUseCase, roomStateUseCase
                        )
                    }
                    // The engine is attached last, after the modules above.
                    liveEngine.attachActivity(this@AiOralAgentActivity)
                }
            }
            when (val reason = result.exceptionOrNull()) {
                // A finished class shows the room's finished screen instead of a retry.
                is AiOralRetryReason.LiveRetryReason.RoomFinished -> {
                    binding.completeContainer.visible()
                    val content = AiOralCompleteView(this).apply { RoomBackgroundBinder.bindBackground(backgroundIv, viewModel) }
                    binding.completeContainer.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                is AiOralRetryReason -> presentRetryReason(reason, this)
            }
        }.launchIn(lifecycleScope)

        combine(viewModel.episode, viewModel.requestState.roomConfig, permissionState.filterNotNull()) { episode, room, state ->
            onRoomReady(episode, room, state)
        }.launchIn(lifecycleScope)

        val permissionHandler = AiOralPermissionStateHandler(this)
        permissionState.filterNotNull().onEach { state ->
            permissionHandler(state)
            if (state == AiOralPermissionState.ALL_GRANTED) {
                viewModel.connector.connect(viewModel.viewModelScope)
            }
        }.launchIn(lifecycleScope)
        requestRoomPermissions()
    }

    private fun requestRoomPermissions() {
        val missing = ROOM_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            permissionState.value = AiOralPermissionState.ALL_GRANTED
        } else {
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQUEST_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSIONS) return
        // No answer at all: the user left the dialog.
        if (permissions.isEmpty()) {
            permissionState.value = AiOralPermissionState.CANCEL
            return
        }
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        permissionState.value = when {
            Manifest.permission.RECORD_AUDIO in denied -> AiOralPermissionState.AUDIO_DENIED
            Manifest.permission.CAMERA in denied -> AiOralPermissionState.CAMERA_DENIED
            else -> AiOralPermissionState.ALL_GRANTED
        }
    }

    override fun onDestroy() {
        dynamicViewAnimator?.cancel()
        if (webAppModuleView.isInitialized()) webAppPresenter.detach()
        if (transitionPresenter.isInitialized()) transitionPresenter.value.detach()
        if (uiLayoutPresenterLazy.isInitialized()) uiLayoutPresenterLazy.value.detach()
        if (teacherPresenter.isInitialized()) teacherPresenter.value.detach()
        if (studentPresenter.isInitialized()) studentPresenter.value.detach()
        if (useCaseHolderLazy.isInitialized()) useCaseHolder.detach()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 1001
        private val ROOM_PERMISSIONS = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

        /** Fades the top bar with its back button out over 300 ms, then takes it away. */
        fun hideBackView(activity: AiOralAgentActivity) {
            activity.dynamicViewAnimator?.cancel()
            activity.dynamicViewAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 300
                addUpdateListener(DynamicTopAlphaListener(activity))
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        activity.binding.dynamicTopContainer.gone()
                    }
                })
                start()
            }
        }

        /** Takes the loading overlay away: the room has loaded, or its web app failed to. */
        fun showLoadFailed(activity: AiOralAgentActivity) {
            activity.binding.loadingView.gone()
        }

        /** Shows the retry view for the reason; its button retries or closes (RetryViewAction). */
        fun presentRetryReason(reason: AiOralRetryReason, activity: AiOralAgentActivity) {
            logEvent("AIOral/agentLive/showRetryView", "reason" to reason.message)
            val retryView = activity.binding.retryView
            retryView.btnText = LangUtils.f(
                if (reason.retryAble) StringResources.ai_oral_click_to_retry else StringResources.ai_oral_btn_ok
            )
            val errorCode = reason.aiOralError?.let { "(${it.code})" } ?: ""
            retryView.desc = when (reason) {
                is AiOralRetryReason.SystemLow -> LangUtils.f(StringResources.ai_oral_system_version_low) + errorCode
                is AiOralRetryReason.ClientVersionLow ->
                    LangUtils.f(StringResources.ai_oral_client_low_version, LangUtils.f(StringResources.app_name)) + errorCode
                is AiOralRetryReason.DiskSpaceInsufficient ->
                    LangUtils.f(StringResources.ai_oral_error_disk_space_insufficient) + errorCode
                else -> if (!NetworkTools.isNetworkAvailable()) {
                    LangUtils.f(StringResources.ai_oral_error_network_unavailable)
                } else {
                    LangUtils.f(StringResources.ai_oral_error_common) + errorCode
                }
            }
            retryView.onClickBtn = RetryViewAction(reason, activity)
            retryView.visible()
        }
    }
}
