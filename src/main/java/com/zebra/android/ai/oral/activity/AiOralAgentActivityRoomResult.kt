/*
 * Reacts to the room load result. On success, once the activity is resumed, it gives each
 * presenter the view model as room metadata and attaches it with its module view. It then starts
 * two flows on the lifecycle scope: one drives the web app keyboard tip and one drives the
 * notification prompt. The engine receives the activity only after all of that. On failure it
 * shows either a completion screen or the retry reason, and every call reports whether loading
 * succeeded.
 */
package com.zebra.android.ai.oral.activity

import android.os.Build
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.AiOralPermissionState
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.view.AiOralCompleteView
import com.zebra.android.ai.oral.utils.VideoStickerModuleView
import com.zebra.android.ai.oral.view.AiOralTeacherModuleView
import com.zebra.android.ai.oral.view.AiOralErrorModuleView
import com.zebra.android.ai.oral.view.AiOralVideoModuleView
import com.zebra.android.ai.oral.view.InteractiveEggModuleView
import com.zebra.android.ai.oral.view.VideoTransitionModuleView
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.usecase.engine.AiOralErrorUseCase
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import com.zebra.android.common.util.transformBy
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.RoomBackgroundBinder

/**
 * 处理房间加载结果：初始化各模块、上报埋点
 */
internal fun AiOralAgentActivity.onRoomResult(
    result: Result<Unit>
) {
    // Only a success sets up modules; for a failure, exceptionOrNull below yields the cause, and
    // for a success it yields null.
    if (result.isSuccess) {
        // The block suspends until the activity is at least resumed and is cancelled with the
        // lifecycle scope, so nothing is attached while the activity is in the background.
        lifecycleScope.launchWhenResumed {
            // Built once: a reconnect's result keeps the modules the first one set up.
            if (webAppModuleView.isInitialized()) return@launchWhenResumed
            EngineRoomModuleProcessor.process(this@onRoomResult)
            // This presenter and the student, web app and full-screen sticker presenters each
            // receive the view model as room metadata before attach.
            holder.aiOralTeacherPresenter.setRoomMetadataUseCase(viewModel)
            holder.aiOralTeacherPresenter.attach(
                AiOralTeacherModuleView(
                    teacherContainer = binding.teacherContainer,
                    baseContainer = binding.baseContainer,
                    roomViewModel = viewModel,
                    roomStateUseCase = holder.useCaseHolder.roomStateUseCase,
                    liveEngine = liveEngine
                )
            )
            holder.aiOralStudentPresenter.setRoomMetadataUseCase(viewModel)
            holder.aiOralStudentPresenter.attach(studentModuleView.value)
            holder.webappPresenter.setRoomMetadataUseCase(viewModel)
            holder.webappPresenter.attach(webAppModuleView.value)
            // The use case gets the user data flow and a callback that stops the engine manually
            // with whatever value it passes.
            AiOralErrorUseCase(
                holder.useCaseHolder.userDataUseCase.userDataFlow(),
                { liveEngine.tryManualStopEngine(it) }
            ).handleWidgetError(lifecycleScope)
            AiOralErrorModuleView(
                errorView = binding.errorView,
                loadingView = binding.loadingView,
                liveEngine = liveEngine,
                roomSource = viewModel
            ).bind(lifecycleScope)
            holder.fullScreenStickerPresenter.setRoomMetadataUseCase(viewModel)
            holder.fullScreenStickerPresenter.attach(
                VideoStickerModuleView(
                    area = VideoSticker.Area.FULL,
                    owner = this@onRoomResult,
                    container = binding.stickerContainer,
                    stickerCallback = liveEngine,
                    stickerUseCase = null
                )
            )
            holder.aiOralUiLayoutPresenter.attach(uiLayoutModuleView.value)
            holder.videoTransitionPresenter.attach(
                VideoTransitionModuleView(
                    container = binding.videoTransitionContainer,
                    roomViewModel = liveEngine,
                    roomMetadataUseCase = viewModel,
                    roomStateUseCase = holder.useCaseHolder.roomStateUseCase
                )
            )
            with(holder.useCaseHolder) {
                // The eggs read the room's rive configs through the holder's room, which the view model loaded.
                initializeUseCase.roomState.value = roomConfig
                InteractiveEggModuleView(
                    fullscreenEggContainer = binding.fullscreenEggContainer,
                    keynoteEggContainer = binding.keynoteEggContainer,
                    recordMode = true,
                    interactiveEggUseCase = interactiveEggUseCase,
                    engineUseCase = engineUseCase,
                    userDataUseCase = userDataUseCase,
                    roomStateUseCase = roomStateUseCase
                )
            }
            holder.useCaseHolder.playVideoUseCase.attachRoomMetadata(viewModel)
            AiOralVideoModuleView(
                videoContainer = binding.videoContainer,
                playVideoUseCase = holder.useCaseHolder.playVideoUseCase,
                engineUseCase = holder.useCaseHolder.engineUseCase
            )
            // The safe call skips this when the holder has no center-stage use case; otherwise
            // that use case shares the student presenter's camera status state.
            holder.useCaseHolder.liveStudentCameraCenterStageUseCase?.cameraStatusState =
                holder.aiOralStudentPresenter.cameraStatusState

            // dropWhile holds back values until the first true, then lets later false values
            // through. For example, inputs false, true, false with the engine CONNECTED set the
            // tip state to true, then false, and never to the leading false.
            holder.webappPresenter.jsViewReadyState.transformBy(
                { open -> open == true },
                {
                    // Both the general permission state and the storage permission event must
                    // equal ALL_GRANTED; any other pair yields false.
                    permissionState.combine(getStoragePermissionEvent()) { r1, r2 ->
                        r1 == AiOralPermissionState.ALL_GRANTED && r2 == AiOralPermissionState.ALL_GRANTED
                    }
                }
            )
                .dropWhile { it != true }
                .combine(liveEngine.engineStatus) { open, status ->
                    open && status == EngineConnectionStatus.CONNECTED
                }
                .onEach { keyboardTipsState = TipsState.WEB_APP_OPEN to it }
                .launchIn(lifecycleScope)

            // Each CONNECTED value the engine status emits repeats the notification check.
            liveEngine.engineStatus
                .filterIsInstance<EngineConnectionStatus.CONNECTED>()
                .onEach {
                    // Below Android 13 (TIRAMISU), notification permission is not requested at
                    // runtime, so the prompt is skipped.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        return@onEach
                    }
                    // The dialog is shown only while the app's notifications are disabled.
                    if (!NotificationManagerCompat.from(this@onRoomResult).areNotificationsEnabled()) {
                        notificationPermissionDialog.value.show()
                    }
                }
                .launchIn(lifecycleScope)

            // The engine is attached last, after every presenter and module view in this block is
            // set up.
            liveEngine.attachActivity(this@onRoomResult)
        }
    }
    // A when statement takes the first matching branch, so RoomFinished gets the completion screen
    // rather than the general retry handling. Throwables that match neither branch are ignored.
    result.exceptionOrNull()?.let { throwable ->
        when (throwable) {
            is AiOralRetryReason.LiveRetryReason.RoomFinished -> {
                binding.completeContainer.visible()
                val content =
                    AiOralCompleteView(this@onRoomResult).apply {
                        // The completion view's background image is bound from the view model.
                        RoomBackgroundBinder.bindBackground(backgroundIv, viewModel)
                    }
                binding.completeContainer.addView(
                    content,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            is AiOralRetryReason -> {
                // Inside let, this still refers to the activity, which presentRetryReason receives
                // together with the reason.
                AiOralAgentActivity.presentRetryReason(throwable, this)
            }
        }

    }
    // This runs synchronously on every call, including repeated successes whose module setup
    // returns early, so each result is reported.
    AiOralLiveNewFrogHelper.reportLoadingFinish(result.isSuccess)
}
