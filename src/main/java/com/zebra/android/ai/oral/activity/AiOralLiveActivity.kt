package com.zebra.android.ai.oral.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.zebraenglish.dialog.showAIOralAlertDialog
import com.vallenix.android.zebraenglish.util.intentLongExtra
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.AiOralLiveModuleHolder
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.databinding.AiOralAgentActivityBinding
import com.zebra.android.ai.oral.mission.activity.BaseAiOralMissionListActivity
import com.zebra.android.ai.oral.presenter.AiOralLiveWebAppPresenter
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import com.zebra.android.ai.oral.usecase.engine.onComplete
import com.zebra.android.ai.oral.view.AiOralStudentModuleView
import com.zebra.android.ai.oral.view.AiOralUiLayoutModuleView
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AiOralHost
import unnamed.AiOralLiveViewModel
import unnamed.IAiOralUiLayoutPresenter
import unnamed.LogFactory
import unnamed.LogTag
import unnamed.TreeLogger
import unnamed.NetworkTools
import unnamed.StringResources
import unnamed.IVideoTransitionPresenter

/**
 * The AI-teacher live class room, opened for a mission (`aiOralMissionId`): once the microphone and
 * camera are granted, its view model creates the mission's room, fetches its config and class and
 * downloads its resources, showing the loading bar and the room's title; then the room's engine
 * connects, and the room's modules (the live module holder's, on the agent room's layout) are set
 * up by initViewModelResultHandler: web app, teacher, transitions, layout, student, full-screen
 * sticker, eggs, video and the error module, the microphone and camera switched on once the class
 * opens and the engine is online; a finished class shows its finished screen. A failure shows the retry view; back asks before leaving the class; a completed class
 * opens its report, or shows the finished screen; the room's finish message closes it. Entering and leaving are broadcast with the mission id (the mission lists
 * refresh the mission on leaving). It is the class web app's host ([AiOralHost]) through the holder.
 */
class AiOralLiveActivity : AiOralBaseActivity() {

    lateinit var binding: AiOralAgentActivityBinding

    private val oralMissionId by intentLongExtra()

    val viewModel: AiOralLiveViewModel by viewModels(factoryProducer = {
        viewModelFactory { AiOralLiveViewModel(oralMissionId) }
    })

    override val logTree: TreeLogger.LogTree = LogFactory.createBizTree(LogTag("AiOralLiveActivity"))

    /** The microphone and camera grant; null until asked. */
    val permissionState = MutableStateFlow<AiOralPermissionState?>(null)

    /** The room's engine, kept by the view model. */
    val engine: EngineLiveUseCase
        get() = viewModel.liveEngine

    /** True while the class runs: back asks before leaving; a closed or completed room just closes. */
    var isFirstClickBack = true

    private var dynamicViewAnimator: ValueAnimator? = null

    /** The room's modules: its use cases and presenters, on the view model's engine. */
    lateinit var moduleHolder: AiOralLiveModuleHolder
        private set

    override val useCaseHolder: UseCaseHolderPresenter
        get() = moduleHolder.useCaseHolder

    override val uiLayoutPresenter: IAiOralUiLayoutPresenter
        get() = moduleHolder.aiOralUiLayoutPresenter

    override val webAppPresenter: AiOralLiveWebAppPresenter
        get() = moduleHolder.webappPresenter

    override val videoTransitionPresenter: IVideoTransitionPresenter
        get() = moduleHolder.videoTransitionPresenter

    /** The class web app's module view: it places the page in the room's web-app container. */
    val webAppModuleView = lazy {
        AiOralWebAppModuleView(binding.webappContainer, supportFragmentManager, engine, viewModel, useCaseHolder.webAppVideoUseCase, null)
    }

    /** The student's module: the student's camera view while the engine is connected. */
    val studentModuleView = lazy { AiOralStudentModuleView(binding.studentContainer) }

    /** The room's layout over its views, initialised on the room's lifecycle. */
    val uiLayoutModuleView = lazy {
        AiOralUiLayoutModuleView(
            binding.roomLayout, binding.roomBackgroundIv, binding.baseContainer, binding.webappContainer,
            webAppModuleView.value.binding, binding.studentCardContainer, binding.studentVideoView,
            binding.fullscreenWebContainer, useCaseHolder, useCaseHolder.roomStateUseCase,
            useCaseHolder.teacherMicStateUseCase, listOf(binding.studentCardContainer), false
        ).also { it.init(this) }
    }

    override val isLive: Boolean = true

    override val isReplayRecording: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiOralAgentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        moduleHolder = AiOralLiveModuleHolder(this, viewModel.liveEngine)
        viewModel.liveEngine.userData.onEach { moduleHolder.cornerStonePresenter.onUserData(it) }.launchIn(lifecycleScope)
        useCaseHolder.roomStateUseCase.widgetClientStates.onEach { handleFrogParams(this, it) }.launchIn(lifecycleScope)
        binding.backIv.setOnClickListener { BackPressedAction(this).invoke() }
        broadcast(ACTION_ORAL_LIVE_ENTER)

        viewModel.requestState.roomConfig.onEach { showEpisodeTitle(it) }.launchIn(lifecycleScope)
        // The room as it comes in: its id enters the class (and Rive), its config gives the chat-loop
        // monitor its room and the logs its formal flag, its class the logs' biz type.
        viewModel.requestState.roomId.filterNotNull().onEach { handleRoomId(this, it) }.launchIn(lifecycleScope)
        viewModel.requestState.roomConfig.filterNotNull().onEach { handleRoom(this, it) }.launchIn(lifecycleScope)
        viewModel.requestState.room.filterNotNull().onEach { handleRoomBizType(it) }.launchIn(lifecycleScope)
        viewModel.loadingProgress.onEach { initViewModelProgressUpdater(it) }.launchIn(lifecycleScope)
        IdleStatusFlow(engine.engineStatus).onEach { handleIdleStatus(it as EngineConnectionStatus.IDLE, this) }
            .launchIn(lifecycleScope)
        engine.messageFlow.onEach { handleFinishMessage(it) }.launchIn(lifecycleScope)
        engine.engineStatus.onComplete { handleConnectionStatus(this, it) }.launchIn(lifecycleScope)
        viewModel.roomResult.onEach { result ->
            result.onSuccess { showLoadedMask(this, true) }
            initViewModelResultHandler(result)
        }.launchIn(lifecycleScope)

        combine(viewModel.requestState.room, viewModel.requestState.roomConfig, permissionState.filterNotNull()) { episode, room, state ->
            initViewModelRoomSetup(episode, room, state)
        }.launchIn(lifecycleScope)
        permissionState.filterNotNull().onEach { state ->
            handlePermissionState(state)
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

    @Deprecated("The room's back goes through the exit dialog while the class runs.")
    override fun onBackPressed() {
        if (isFirstClickBack) {
            ExitDialogAction(this).invoke()
        } else {
            super.onBackPressed()
        }
    }

    /** Takes the loading overlay away: the room has loaded, or its web app failed to. */
    fun HomeStorageDoor() {
        binding.loadingView.gone()
    }

    /** Fades the top bar with its back button out over 300 ms, then takes it away. */
    fun HomeMessageDoor() {
        dynamicViewAnimator?.cancel()
        dynamicViewAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener { binding.dynamicTopContainer.alpha = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.dynamicTopContainer.gone()
                }
            })
            start()
        }
    }

    private fun broadcast(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(action).putExtra(BaseAiOralMissionListActivity.EXTRA_MISSION_ID, oralMissionId)
        )
    }

    override fun onDestroy() {
        dynamicViewAnimator?.cancel()
        if (::moduleHolder.isInitialized) with(moduleHolder) {
            listOf(webappPresenter, aiOralTeacherPresenter, videoTransitionPresenter, aiOralUiLayoutPresenter, aiOralStudentPresenter, fullScreenStickerPresenter, useCaseHolder)
                .forEach { it.detach() }
        }
        broadcast(BaseAiOralMissionListActivity.ACTION_ORAL_LIVE_EXIT)
        super.onDestroy()
    }

    companion object {
        const val ACTION_ORAL_LIVE_ENTER = "com.zebra.android.ai.oral.oral_live_enter"

        /** Asks before leaving the class: continue stays, exit closes the room. */
        fun showExitDialog(activity: AiOralLiveActivity) {
            activity.lifecycleScope.launch {
                val stay = activity.showAIOralAlertDialog(
                    title = LangUtils.f(StringResources.ai_oral_exit_room),
                    message = LangUtils.f(StringResources.ai_oral_exit_tip),
                    confirmText = LangUtils.f(StringResources.ai_oral_exit_continue),
                    cancelText = LangUtils.f(StringResources.ai_oral_exit_exit),
                )
                if (!stay) activity.finish()
            }
        }
    }
}

/** Shows the retry view for the reason; its button retries or closes (retryClickAction). */
internal fun handleRetryReason(reason: AiOralRetryReason, activity: AiOralLiveActivity) {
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
    retryView.onClickBtn = retryClickAction(reason, activity)
    retryView.visible()
}
