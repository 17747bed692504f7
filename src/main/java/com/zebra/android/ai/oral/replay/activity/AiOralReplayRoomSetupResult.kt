/*
 * Handles the outcome of room setup for the replay screen. On success it attaches each presenter
 * in the module manager to a view built from the activity binding, the shared episode replay view,
 * the view model's request state and the use case holder. It then waits until the web app's JS
 * view and the modules are both ready, points the replay engine at the downloaded user data and
 * starts the replay. On a failure of type AiOralRetryReason it shows a retry view whose text and
 * button depend on the kind of error. In every case it sends a loading-finished tracking event
 * with the elapsed loading time.
 */
package com.zebra.android.ai.oral.replay.activity

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.intentBooleanExtra
import com.vallenix.android.zebraenglish.util.intentStringExtra
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.replay.view.AiOralReplayProgressController
import com.zebra.android.ai.oral.utils.VideoStickerModuleView
import com.zebra.android.ai.oral.view.AiOralTeacherModuleView
import com.zebra.android.ai.oral.view.AiOralVideoModuleView
import com.zebra.android.ai.oral.view.InteractiveEggModuleView
import com.zebra.android.ai.oral.view.VideoTransitionModuleView
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.FlowOperators
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.NetworkTools
import unnamed.RoomBackgroundBinder
import unnamed.StringResources
import unnamed.logEvent
import unnamed.trackUrlWithDefaultTime

internal fun AiOralReplayActivity.onRoomSetupResult(it: Result<Unit>) {
        val isSuccess = it.isSuccess
        if (isSuccess) {
            logTree.info("setupModels")
            // Called only on success, before any presenter below is configured.
            EngineRoomModuleProcessor.process(this)
            with(moduleManager) {
                // Each presenter that takes the request state gets it before attach, so the
                // metadata is set when the view is attached.
                aiOralTeacherPresenter.setRoomMetadataUseCase(viewModel.requestState)
                // The teacher view gets only the TEACHER sticker use case; if the map has no entry
                // for that area, the lookup passes null.
                aiOralTeacherPresenter.attach(
                    AiOralTeacherModuleView(
                        teacherContainer = binding.teacherContainer,
                        baseContainer = binding.baseContainer,
                        viewModel = viewModel.requestState,
                        roomStateUseCase = useCaseHolder.roomStateUseCase,
                        episodeReplayView = episodeReplayView,
                        videoStickerUseCase = useCaseHolder.videoStickerUseCaseMap[VideoSticker.Area.TEACHER]
                    )
                )


                aiOralStudentPresenter.setRoomMetadataUseCase(viewModel.requestState)
                // The admin flag comes from the launching intent, so it is fixed for the life of
                // this screen.
                aiOralStudentPresenter.setDisableReplayFullStudentAudioForAdmin(
                    intentBooleanExtra("disableReplayFullStudentAudioForAdmin").value
                )
                aiOralStudentPresenter.attach(studentModuleView)


                // A missing webUrl extra becomes an empty hook URL rather than null.
                webappPresenter.setHookWebUrl(intentStringExtra("webUrl").value ?: "")
                webappPresenter.setRoomMetadataUseCase(viewModel.requestState)
                webappPresenter.attach(webAppView)


                // The same replayInfo also supplies the room ids and start time for the tracking
                // event at the end of this function.
                aiOralReplayProgressPresenter.frogHelper = replayInfo
                // The controller ties both the progress bar and the seek view to the shared
                // episode replay view.
                aiOralReplayProgressPresenter.attach(
                    AiOralReplayProgressController(
                        binding.replayProgressView,
                        binding.seekView,
                        episodeReplayView
                    )
                )

                fullScreenStickerPresenter.setRoomMetadataUseCase(viewModel.requestState)
                // Full-screen stickers use the FULL area use case and draw into the sticker
                // container over the same replay view.
                fullScreenStickerPresenter.attach(
                    VideoStickerModuleView(
                        VideoSticker.Area.FULL,
                        this@onRoomSetupResult,
                        binding.stickerContainer,
                        episodeReplayView,
                        stickerUseCase = useCaseHolder.videoStickerUseCaseMap[VideoSticker.Area.FULL]
                    )
                )
                aiOralUiLayoutPresenter.attach(uiLayoutView)

                // A transition the page starts hides the replay's controls while it plays.
                videoTransitionPresenter.attach(
                    VideoTransitionModuleView(
                        binding.videoTransitionContainer,
                        episodeReplayView,
                        viewModel.requestState,
                        useCaseHolder.roomStateUseCase,
                        shouldHideReplayProgress = true,
                        hideReplayProgressView = { aiOralReplayProgressPresenter.toggleDynamicView(false, true) }
                    )
                )

                // The eggs read the room's rive configs through the holder's room, which the view model loaded.
                useCaseHolder.initializeUseCase.roomState.value = viewModel.room.value
                // The egg view is built but not stored; it is given the room state that was copied
                // into the holder just above, and recordMode is off on this screen.
                InteractiveEggModuleView(
                    fullscreenEggContainer = binding.fullscreenEggContainer,
                    keynoteEggContainer = binding.keynoteEggContainer,
                    recordMode = false,
                    interactiveEggUseCase = useCaseHolder.interactiveEggUseCase,
                    engineUseCase = useCaseHolder.engineUseCase,
                    userDataUseCase = useCaseHolder.userDataUseCase,
                    roomStateUseCase = useCaseHolder.roomStateUseCase,
                )

                // The play-video use case gets the metadata before its module view is built from
                // it.
                useCaseHolder.playVideoUseCase.attachRoomMetadata(viewModel.requestState)
                AiOralVideoModuleView(
                    videoContainer = binding.videoContainer,
                    playVideoUseCase = useCaseHolder.playVideoUseCase,
                    engineUseCase = useCaseHolder.engineUseCase
                )


                // Wait until the web app's JS view and the modules are both ready
                val modulesReady = FlowOperators.mapToPair(
                    webappPresenter.jsViewReadyState,
                    { it },
                    { viewModel.moduleReadyState.value },
                ).dropWhile { !it.first || !it.second }.onEach {
                    // Once a pair with both values true arrives, dropWhile stops filtering, so
                    // this line also logs for every later pair. Without a recording use case, or
                    // when init returns null, the elvis branch collects this flow in the
                    // activity's lifecycle scope instead.
                    logTree.info("webAppView jsViewReady finish")
                }
                // In recording mode the recording collects the readiness and starts on this
                // screen's page and progress bar.
                recordReplayUseCase?.init(
                    binding, replayEngineManager, modulesReady, webappPresenter.jsViewReadyState,
                    aiOralReplayProgressPresenter.dynamicViewShow, webAppView.webAppFragment, webAppView.binding, viewModel
                ) ?: modulesReady.launchIn(lifecycleScope)


            }


            // Runs only on success, after every presenter above has been attached; the replay plays
            // the recorded user data that the view model downloaded.
            viewModel.chunkDownloader?.let { moduleManager.replayEngineManager.setUserDataSource(it.userDataSource(replayParams.roomId)) }
            // This reads the current value of episodeReplayInfo once rather than observing it. It
            // runs after the user data source is set on the line above.
            moduleManager.episodeReplayView.setupReplay(viewModel.requestState.episodeReplayInfo().value, viewModel.replayParams)


        }

        // A Result is either a success or a failure, so exactly one of the two branches runs.
        val isFailure = it.isFailure

        if (isFailure) {
            // Failures that are not an AiOralRetryReason show no retry view and only reach the
            // tracking call below.
            val exception = it.exceptionOrNull()
            if (exception is AiOralRetryReason) {
                logEvent(
                    "AIOral/replay/showRetryView",
                    "reason" to exception.message
                )
                // The retry view uses the room's background from the request state, so it matches
                // the room visually.
                RoomBackgroundBinder.bindBackground(binding.retryView.backgroundIv, viewModel.requestState)
                binding.retryView.visible()
                // A retryable error gets a retry label; any other error gets an OK label.
                binding.retryView.btnText = (
                    when (exception.retryAble) {
                        true -> LangUtils.f(StringResources.ai_oral_click_to_retry)
                        false -> LangUtils.f(StringResources.ai_oral_btn_ok)
                    }
                )
                // Formats the error code as a suffix: a code of 42 gives "(42)". With no
                // aiOralError the suffix is an empty string.
                val errorCodeDesc = exception.aiOralError?.let {
                    "(${it.code})"
                } ?: ""
                val desc = when (exception) {
                    is AiOralRetryReason.SystemLow -> {
                        AiOralLiveNewFrogHelper.reportServiceErrorBefore(8)
                        LangUtils.f(StringResources.ai_oral_system_version_low) + errorCodeDesc
                    }

                    is AiOralRetryReason.ClientVersionLow -> {
                        // The app's name is passed as the format argument of the version message.
                        val part2 = LangUtils.f(StringResources.app_name)
                        LangUtils.f(StringResources.ai_oral_client_low_version, part2) + errorCodeDesc
                    }

                    is AiOralRetryReason.DiskSpaceInsufficient -> {
                        LangUtils.f(StringResources.ai_oral_error_disk_space_insufficient) + errorCodeDesc
                    }
                    else -> {
                        // When no network is available, the network message is shown without the
                        // error-code suffix. Otherwise the common error message is shown with the
                        // suffix.
                        if (!NetworkTools.isNetworkAvailable()) {
                            LangUtils.f(StringResources.ai_oral_error_network_unavailable)
                        } else {
                            LangUtils.f(StringResources.ai_oral_error_common) + errorCodeDesc
                        }
                    }
                }

                binding.retryView.desc = desc
                // A retryable error hides the view and calls load again. Otherwise the click is
                // only logged and the retry view stays visible.
                binding.retryView.onClickBtn = {
                    when (exception.retryAble) {
                        true -> {
                            binding.retryView.gone()
                            viewModel.load()
                        }
                        false -> logTree.info("close retry view")
                    }
                }
            }
        }

        // Sent for success and for every failure. The event path depends on whether the device is
        // a pad. The duration is elapsedRealtime minus replayInfo.startTime: for example, 13500 ms
        // minus 10000 ms reports 3500.
        trackUrlWithDefaultTime(
            if (DeviceUtils.isPadDevice()) {
                "/event/RoomLoading/finish"
            } else {
                "/event/OralLessonLoadingPage/loadingFinish"
            },
            "oral_mission_id" to moduleManager.replayInfo.oralMissionId,
            "room_id" to moduleManager.replayInfo.roomId,
            "loading_type" to "replay",
            "loading_status" to when (it.isSuccess) {
                true -> "success"
                else -> "failure"
            },
            "loading_duration" to (SystemClock.elapsedRealtime() - moduleManager.replayInfo.startTime),
        )


    }
