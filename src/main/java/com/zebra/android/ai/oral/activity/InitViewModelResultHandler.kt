/*
 * Handles the result of view-model initialization. On success it waits for the activity to be
 * resumed and then builds the room's modules. Presenters and views are attached with the view
 * model as their room source, use cases are wired, engine-status flows start in the lifecycle
 * scope, and the engine is attached last. On failure a finished room gets a completion view, and
 * other retry reasons go to handleRetryReason. In both cases the loading result is reported.
 */
package com.zebra.android.ai.oral.activity

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.utils.VideoStickerModuleView
import com.zebra.android.ai.oral.view.AiOralCompleteView
import com.zebra.android.ai.oral.view.AiOralErrorModuleView
import com.zebra.android.ai.oral.view.AiOralTeacherModuleView
import com.zebra.android.ai.oral.view.AiOralVideoModuleView
import com.zebra.android.ai.oral.view.InteractiveEggModuleView
import com.zebra.android.ai.oral.view.VideoTransitionModuleView
import com.zebra.android.ai.oral.usecase.engine.AiOralErrorUseCase
import com.zebra.android.common.util.FlowOperators
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.RoomBackgroundBinder

internal fun AiOralLiveActivity.initViewModelResultHandler(result: Result<Unit>) {
    result.onSuccess {
        // The block starts only once the activity is resumed and is suspended while the activity
        // is below that state. It ends with the lifecycle scope, and this function returns at
        // once.
        lifecycleScope.launchWhenResumed {
            // The modules are built once; a reconnect's result keeps them.
            if (webAppModuleView.isInitialized()) return@launchWhenResumed
            EngineRoomModuleProcessor.process(this@initViewModelResultHandler)

            with(moduleHolder) {
                // Each presenter gets the view model as its room metadata source before it is
                // attached to its view.
                aiOralTeacherPresenter.setRoomMetadataUseCase(viewModel)
                aiOralTeacherPresenter.attach(
                    AiOralTeacherModuleView(
                        binding.teacherContainer,
                        binding.baseContainer,
                        viewModel,
                        useCaseHolder.roomStateUseCase,
                        engine
                    )
                )
                aiOralStudentPresenter.setRoomMetadataUseCase(viewModel)
                aiOralStudentPresenter.attach(studentModuleView.value)

                webappPresenter.setRoomMetadataUseCase(viewModel)
                // This first read of webAppModuleView.value creates it, so a later success result
                // stops at the isInitialized check above.
                webappPresenter.attach(webAppModuleView.value)

                // Widget errors from the user data flow stop the engine through
                // tryManualStopEngine with the error's reason, handled in the lifecycle scope.
                AiOralErrorUseCase(
                    userDataFlow = useCaseHolder.userDataUseCase.userDataFlow(),
                    errorHandler = { reason -> engine.tryManualStopEngine(reason) }
                ).handleWidgetError(lifecycleScope)

                AiOralErrorModuleView(
                    errorView = binding.errorView,
                    loadingView = binding.loadingView,
                    liveEngine = engine,
                    roomSource = viewModel
                ).bind(lifecycleScope)

                fullScreenStickerPresenter.setRoomMetadataUseCase(viewModel)
                fullScreenStickerPresenter.attach(
                    VideoStickerModuleView(VideoSticker.Area.FULL, this@initViewModelResultHandler, binding.stickerContainer, engine, null)
                )
                aiOralUiLayoutPresenter.attach(uiLayoutModuleView.value)
                videoTransitionPresenter.attach(
                    VideoTransitionModuleView(
                        binding.videoTransitionContainer,
                        engine,
                        viewModel,
                        useCaseHolder.roomStateUseCase
                    )
                )
                with(useCaseHolder) {
                    // The eggs read the room's rive configs through the holder's room, which the view model loaded.
                    initializeUseCase.roomState.value = roomConfig
                    InteractiveEggModuleView(
                        binding.fullscreenEggContainer,
                        binding.keynoteEggContainer,
                        recordMode = true,
                        interactiveEggUseCase,
                        engineUseCase,
                        userDataUseCase,
                        roomStateUseCase
                    )
                    playVideoUseCase.attachRoomMetadata(viewModel)
                    AiOralVideoModuleView(binding.videoContainer, playVideoUseCase, engineUseCase)
                    // These two use cases are optional; when either is null, its assignment is
                    // skipped.
                    recordRecognizeUseCase?.roomSource = viewModel
                    liveStudentCameraCenterStageUseCase?.cameraStatusState =
                        moduleHolder.aiOralStudentPresenter.cameraStatusState

                }

                // Ready values are dropped until the first true and are then paired with each
                // engine status. For example, ready true with CONNECTING does nothing, and a later
                // CONNECTED turns audio and camera on.
                FlowOperators.guard(
                    flow = moduleHolder.webappPresenter.jsViewReadyState,
                    predicate = { it == true },
                    sideEffect = {},
                ).dropWhile { it != true }
                    .combine(engine.engineStatus) { a, b -> a to b }
                    .onEach { (isClassOpen, engineStatus) ->
                        if (isClassOpen == true && engineStatus is EngineConnectionStatus.CONNECTED) {
                            engine.audioStatus.value = true
                            engine.cameraStatus.value = true
                        }
                    }
                    .launchIn(lifecycleScope)
                // Each CONNECTED status hides the completion container that the RoomFinished
                // branch below can show.
                engine.engineStatus
                    .filterIsInstance<EngineConnectionStatus.CONNECTED>()
                    .onEach {
                        binding.completeContainer.gone()
                    }
                    .launchIn(lifecycleScope)
                // The engine is attached to the activity last, after every module, use case and
                // flow above is set up.
                engine.attachActivity(this@initViewModelResultHandler)
            }
        }
    }

    result.onFailure { error ->
        when (error) {
            is AiOralRetryReason.LiveRetryReason.RoomFinished -> {
                binding.completeContainer.visible()
                // The completion view fills the container and takes its background from the view
                // model through RoomBackgroundBinder.
                AiOralCompleteView(this).apply {
                    RoomBackgroundBinder.bindBackground(backgroundIv, viewModel)
                    binding.completeContainer.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }

            is AiOralRetryReason -> handleRetryReason(error, this)
        }

    }
    // Reported for both outcomes straight away; on success this runs before the launched module
    // setup does.
    AiOralLiveNewFrogHelper.reportLoadingFinish(result.isSuccess)
}
