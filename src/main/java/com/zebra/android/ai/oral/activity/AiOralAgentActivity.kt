package com.zebra.android.ai.oral.activity

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebraenglish.util.intentLongExtra
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.AiOralPermissionState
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
import com.zebra.android.ai.oral.presenter.AiOralLiveWebAppPresenter
import com.zebra.android.ai.oral.view.AiOralUiLayoutModuleView
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView
import com.zebra.android.ai.oral.AiOralLiveModuleHolder
import com.zebra.android.ai.oral.view.AiOralStudentModuleView
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import unnamed.AiOralAgentViewModel
import unnamed.AiOralHost
import unnamed.IAiOralUiLayoutPresenter
import unnamed.IVideoTransitionPresenter
import unnamed.AiOralLiveEngine
import unnamed.DynamicTopAlphaListener
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.TreeLogger
import unnamed.NetworkTools
import unnamed.StringResources
import unnamed.logEvent

/**
 * The AI-oral agent room: enters the mission's room (created, configured, its resources downloaded)
 * once the microphone and camera are granted, with a loading bar, the room's title and a retry view.
 * Its modules are the live module holder's, on the view model's engine: the room is their host for
 * the class web app ([AiOralHost]: the room's config, the holder's use cases and its layout, web-app
 * and video-transition presenters). Once the room has loaded the modules join the room and each
 * presenter gets its view (web app, teacher, transitions, layout, student, full-screen sticker, with
 * the error module), and the engine is attached last; a finished class shows its finished screen.
 */
class AiOralAgentActivity : AiOralBaseActivity() {

    lateinit var binding: AiOralAgentActivityBinding

    private val oralMissionId by intentLongExtra()

    val viewModel: AiOralAgentViewModel by viewModels(
        factoryProducer = AiOralAgentActivityViewModelFactory { AiOralAgentViewModel(oralMissionId) }
    )

    override val logTree: TreeLogger.LogTree = LogFactory.createBizTree(LogTag("AiOralAgentActivity"))

    /** The microphone and camera grant; null until asked. */
    val permissionState = MutableStateFlow<AiOralPermissionState?>(null)

    /** The room's engine, kept by the view model. */
    val liveEngine: AiOralLiveEngine
        get() = viewModel.liveEngine

    /**
     * The room's modules (the live module holder, over this room): its use cases and presenters, on
     * the view model's engine; the agent's user data comes in through its corner stone.
     */
    lateinit var holder: AiOralLiveModuleHolder
        private set

    override val useCaseHolder: UseCaseHolderPresenter
        get() = holder.useCaseHolder

    override val uiLayoutPresenter: IAiOralUiLayoutPresenter
        get() = holder.aiOralUiLayoutPresenter

    /** The class web app's presenter: the room's widget data to the page, the page's to the room's engine. */
    override val webAppPresenter: AiOralLiveWebAppPresenter
        get() = holder.webappPresenter

    /** The class web app's module view: it places the page in the room's web-app container. */
    val webAppModuleView = lazy {
        AiOralWebAppModuleView(
            binding.webappContainer, supportFragmentManager, liveEngine, viewModel, useCaseHolder.webAppVideoUseCase, null
        )
    }

    /** The room's layout module: it sizes the room, moves the page and places the student's card. */
    val uiLayoutModuleView = lazy {
        AiOralUiLayoutModuleView(
            binding.roomLayout, binding.roomBackgroundIv, binding.baseContainer, binding.webappContainer,
            webAppModuleView.value.binding, binding.studentCardContainer, binding.studentVideoView,
            binding.fullscreenWebContainer, useCaseHolder, useCaseHolder.roomStateUseCase,
            useCaseHolder.teacherMicStateUseCase, listOf(binding.studentCardContainer), false
        ).also { it.init(this) }
    }

    /** The keyboard tip: on while the class page is open, the permissions granted and the agent connected. */
    var keyboardTipsState: Pair<TipsState, Boolean>? = null

    /** Asks for the notification permission once the agent is connected (Android 13+). */
    val notificationPermissionDialog = lazy { NotificationPermissionDialog(this) }

    /** The student's module: the student's camera view while the agent is connected. */
    val studentModuleView = lazy { AiOralStudentModuleView(binding.studentContainer) }

    /** The room's video transitions, as the page starts, clears and continues them. */
    override val videoTransitionPresenter: IVideoTransitionPresenter
        get() = holder.videoTransitionPresenter

    override val isLive: Boolean = true

    override val isReplayRecording: Boolean = false

    /** True from entering the room until it is closed or completed. */
    var inRoom = true

    private var dynamicViewAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiOralAgentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        holder = AiOralLiveModuleHolder(this, viewModel.liveEngine)
        viewModel.liveEngine.userData.onEach { holder.cornerStonePresenter.onUserData(it) }.launchIn(lifecycleScope)
        binding.backIv.setOnClickListener { AiOralAgentBackClick(this).invoke() }

        val titleUpdater = DynamicTitleUpdater(this)
        viewModel.requestState.roomConfig.onEach { titleUpdater(it) }.launchIn(lifecycleScope)
        viewModel.loadingProgress.onEach { onLoadingProgress(it) }.launchIn(lifecycleScope)
        IdleStatusFlow(liveEngine.engineStatus).onEach { handleIdleStatus(this, it as EngineConnectionStatus.IDLE) }
            .launchIn(lifecycleScope)
        viewModel.roomResult.onEach { result ->
            result.onSuccess { showWindowAfterLoading(this, true) }
            // The room's modules are set up once it has loaded (onRoomResult); a finished class shows its screen.
            onRoomResult(result)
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
        requestRoomPermissions(permissionState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_ROOM_PERMISSIONS) permissionState.value = roomPermissionState(permissions, grantResults)
    }

    override fun onDestroy() {
        dynamicViewAnimator?.cancel()
        if (::holder.isInitialized) with(holder) {
            listOf(webappPresenter, aiOralTeacherPresenter, videoTransitionPresenter, aiOralUiLayoutPresenter, aiOralStudentPresenter, fullScreenStickerPresenter, useCaseHolder)
                .forEach { it.detach() }
        }
        super.onDestroy()
    }

    companion object {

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
