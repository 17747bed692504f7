package com.zebra.android.ai.oral.activity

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
import unnamed.setImageBackground

internal fun AiOralLiveActivity.initViewModelResultHandler(result: Result<Unit>) {
    result.onSuccess {
        // Runs only once the activity is resumed; the block pauses while the activity is not
        // resumed.
        lifecycleScope.launchWhenResumed {
            // Modules are processed before any presenter below is attached.
            EngineRoomModuleProcessor.process(this@initViewModelResultHandler)

            with(moduleHolder) {
                // Each presenter gets the room metadata use case before attach is called.
                aiOralTeacherPresenter.roomMetadataUseCase = roomViewModel.roomMetadataUseCase
                aiOralTeacherPresenter.attach(
                    AiOralTeacherModuleView(
                        binding.teacherContainer,
                        binding.baseContainer,
                        roomViewModel,
                        useCaseHolder.roomStateUseCase,
                        engine
                    )
                )
                aiOralStudentPresenter.roomMetadataUseCase = roomViewModel.roomMetadataUseCase
                aiOralStudentPresenter.attach(studentModuleView.value)

                webappPresenter.roomMetadataUseCase = roomViewModel.roomMetadataUseCase
                webappPresenter.attach(webAppModuleView.value)

                AiOralErrorUseCase(
                    errorFlow = useCaseHolder.userDataUseCase.userDataFlow(),
                    handler = { userData -> engine.handleUserData(userData) }
                ).collectWidgetErrors(lifecycleScope)

                AiOralErrorModuleView(
                    errorView = binding.errorView,
                    loadingView = binding.loadingView,
                    engine = engine,
                    roomModuleUseCase = roomViewModel.roomMetadataUseCase
                ).attachToScope(scope = lifecycleScope)

                fullScreenStickerPresenter.roomMetadataUseCase = roomViewModel.roomMetadataUseCase
                fullScreenStickerPresenter.attach(
                    VideoStickerModuleView(VideoSticker.Area.FULL, this@initViewModelResultHandler, binding.stickerContainer, engine)
                )
                aiOralUiLayoutPresenter.attach(uiLayoutModuleView.value)
                videoTransitionPresenter.attach(
                    VideoTransitionModuleView(
                        binding.videoTransitionContainer,
                        engine,
                        roomViewModel.roomMetadataUseCase,
                        useCaseHolder.roomStateUseCase
                    )
                )
                with(useCaseHolder) {
                    InteractiveEggModuleView(
                        binding.fullscreenEggContainer,
                        binding.keynoteEggContainer,
                        showEggWindow = true,
                        interactiveEggUseCase,
                        engineUseCase,
                        userDataUseCase,
                        roomStateUseCase
                    )
                    playVideoUseCase.setRoomSource(roomViewModel.roomMetadataUseCase)
                    AiOralVideoModuleView(binding.videoContainer, playVideoUseCase, engineUseCase)
                    recordRecognizeUseCase?.roomSource = roomViewModel.roomMetadataUseCase
                    // Reads the camera state from the student presenter, which was attached above.
                    liveStudentCameraCenterStageUseCase?.cameraStatusState =
                        moduleHolder.aiOralStudentPresenter.getCameraStatusState()

                }

                // Nothing passes until class open first becomes true. After that, every engine
                // status change re-checks both values.
                FlowOperators.guard(
                    flow = moduleHolder.webappPresenter.classOpenState,
                    predicate = { it == true },
                    sideEffect = {},
                ).dropWhile { it != true }
                    .combine(engine.engineStatus) { a, b -> a to b }
                    .onEach { (isClassOpen, engineStatus) ->
                        if (isClassOpen == true && engineStatus is EngineConnectionStatus.Online) {
                            // Audio and camera are only ever switched on here, never off.
                            engine.audioStatus.value = true
                            engine.cameraStatus.value = true
                        }
                    }
                    .launchIn(lifecycleScope)
                // Hides the room-finished screen whenever the engine comes online again.
                engine.engineStatus
                    .filterIsInstance<EngineConnectionStatus.Online>()
                    .onEach {
                        binding.completeContainer.gone()
                    }
                    .launchIn(lifecycleScope)
                // The engine is attached last, after every view and flow above is set up.
                engine.attachActivity(this@initViewModelResultHandler)
            }
        }
    }

    // RoomFinished must be checked before the general AiOralRetryReason branch, because it is a
    // subtype and would otherwise be handled as a retry. Other errors are ignored.
    result.onFailure { error ->
        when (error) {
            is AiOralRetryReason.LiveRetryReason.RoomFinished -> {
                binding.completeContainer.visible()
                AiOralCompleteView(this).apply {
                    backgroundIv.setImageBackground(roomViewModel.roomMetadataUseCase)
                    // -1 for width and height means the view fills the container.
                    binding.completeContainer.addView(this, -1, -1)
                }
            }

            is AiOralRetryReason -> handleRetryReason(error, this)
        }

    }
    // Reports on both success and failure, straight away, without waiting for the resumed block.
    AiOralLiveNewFrogHelper.reportLoadingFinish(result.isSuccess)
}
