/*
 * Switches the live camera's center-stage effect on and off and, while the enabled flag is true,
 * shows a toast when face detection reports no face. The public enableCenterStage checks a remote
 * switch, then on the main dispatcher either waits for the first received frame and turns beauty
 * and center stage on, or turns both off. The centerStageEnabled flow registers or clears the
 * face-detect callback and resets toast state on each value. Engine disconnect and pre-release
 * events force the flag off. cameraStatusState is lateinit and must be assigned before an enable
 * request reaches the frame wait.
 */
package com.zebra.android.ai.oral.usecase.studentcamera

import com.vallenix.engine.render.filter.CenterStageFilter
import com.vallenix.engine.sdk.api.FaceDetectCallback
import com.vallenix.engine.sdk.api.FaceDetectResult
import com.zebra.android.ai.oral.contract.CameraStatus
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import com.zebra.android.ui.ZToast
import com.zebra.service.config.ConfigServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.LiveEngineFacade
import unnamed.StringResources

class LiveStudentCameraCenterStageUseCase(
    private val coroutineScope: CoroutineScope,
    liveEngineUseCase: EngineLiveUseCase,
    private val cameraEffectCapability: LiveEngineFacade,
) : BizLoggable {
    override val bizTag: BizTag = BizTagFactory.asPlainText("CenterStageUseCase")
    private var toastJob: Job? = null
    /**
     * Read only by the private enableCenterStage; if unset, the access throws inside runCatching
     * and the request is only logged as failed.
     */
    lateinit var cameraStatusState: StateFlow<CameraStatus>
    /**
     * Time in ms of the last toast shown; 0 lets the 30-second gap check pass at once.
     */
    private var lastFaceLostTime = 0L
    /**
     * True after a toast until exactly one face is seen again, so a face that stays missing gets
     * one toast only.
     */
    private var haveToastedAfterDetectedFace = false

    val centerStageEnabled = MutableStateFlow(false)

    private val faceDetectCallback = object : FaceDetectCallback {
        override fun onFaceDetected(results: Array<FaceDetectResult>?) {
            // Only the first result is used; a null array becomes a null result, which counts as
            // zero faces.
            val result = results?.firstOrNull()
            coroutineScope.launch {
                this@LiveStudentCameraCenterStageUseCase.onFaceDetected(result)
            }
        }
    }

    init {
        // A StateFlow emits its current value first, so the callback is cleared at start and every
        // change restarts toast tracking from scratch.
        centerStageEnabled
            .onEach { enabled ->
                lastFaceLostTime = 0L
                toastJob?.cancel()
                haveToastedAfterDetectedFace = false
                cameraEffectCapability.registerFaceDetectCallback(
                    if (enabled) faceDetectCallback else null
                )
            }
            .launchIn(coroutineScope)
        liveEngineUseCase.engineStatus.onDisconnect {
            // Setting the flag false makes the collector above unregister the face callback.
            centerStageEnabled.value = false
        }.launchIn(coroutineScope)
        coroutineScope.launch(Dispatchers.Main.immediate) {
            liveEngineUseCase.beforeReleaseFlow.collect {
                logger().info("Before engine release, disable center stage.")
                disableCenterStage()
            }
        }
    }

    private fun disableCenterStage() {
        // The flag is set only after both effect calls return; if one throws, the flag keeps its
        // old value and the error is just logged.
        try {
            cameraEffectCapability.enableBeauty(false)
            cameraEffectCapability.enableCenterStage(false)
            centerStageEnabled.value = false
        } catch (e: Throwable) {
            logger().error(e, "Failed to disable center stage.")
        }
    }

    private suspend fun enableCenterStage(centerStageConfig: CenterStageFilter.CenterStageConfig?): Result<Unit> =
        runCatching {
            // Wait until the camera delivers frames before switching the effect on.
            cameraStatusState.first { it == CameraStatus.FRAME_RECEIVED }
            cameraEffectCapability.enableBeauty(true)
            val result = cameraEffectCapability.enableCenterStage(true)
            if (!result) {
                // Caught by runCatching, so the flag is left unchanged and the failure is logged.
                throw IllegalStateException("enableCenterStage(true) failed.")
            }
            if (centerStageConfig != null) {
                cameraEffectCapability.updateCenterStageConfig(centerStageConfig)
            }
            // Only FIX mode sets the flag true: with a null config or another mode the effect
            // stays on but no face callback is registered and no toasts appear.
            centerStageEnabled.value = centerStageConfig?.mode == CenterStageFilter.CenterStageMode.FIX
        }.onFailure { e ->
            logger().error(e, "Failed to enable center stage.")
        }

    /**
     * 开启或关闭 CenterStage 模式
     */
    fun enableCenterStage(
        enabled: Boolean, centerStageConfig: CenterStageFilter.CenterStageConfig?
    ) {
        // Remote switch, defaulting to true; this local shadows the flag field.
        val centerStageEnabled = ConfigServiceApi.switchManager.getBoolean("ZBEAIOral.enableCenterStage", true)
        if (!centerStageEnabled) {
            logger().warn("CenterStage feature is disabled, ignore enableCenterStage request.")
            return
        }
        coroutineScope.launch(Dispatchers.Main) {
            logger().info("enableCenterStage: $enabled")
            if (enabled) {
                enableCenterStage(centerStageConfig)
            } else {
                disableCenterStage()
            }
        }
    }

    private suspend fun showNoFaceToast() {
        // A single face arriving during this second cancels the job, so brief losses never toast.
        delay(1000)
        logger().info("show toast. thread:${Thread.currentThread().name}")
        toastJob = null
        lastFaceLostTime = System.currentTimeMillis()
        haveToastedAfterDetectedFace = true
        ZToast.showResourceText(StringResources.ai_oral_center_stage_no_face_toast)
    }

    private fun onFaceDetected(result: FaceDetectResult?) {
        if (!centerStageEnabled.value) return
        // Two or more faces fall to the else branch, which neither starts nor cancels a toast.
        when (result?.faceInfos?.size ?: 0) {
            0 -> {
                if (toastJob?.isActive == true) {
                    return
                }
                if (!haveToastedAfterDetectedFace) {
                    val now = System.currentTimeMillis()
                    // Example: toast at 10,000 ms, face back at 20,000, lost again at 25,000;
                    // 15,000 is under 30,000, so no toast, while a loss at 45,000 may toast.
                    if (now - lastFaceLostTime > 30000L) {
                        logger().info("start toast job. thread:${Thread.currentThread().name}")
                        toastJob = coroutineScope.launch {
                            showNoFaceToast()
                        }
                    }
                }
            }

            1 -> {
                // One face cancels any pending toast and rearms the next one.
                toastJob?.cancel()
                toastJob = null
                if (haveToastedAfterDetectedFace) {
                    logger().info("set haveToastedAfterDetectedFace = false. thread:${Thread.currentThread().name}")
                }
                haveToastedAfterDetectedFace = false
            }

            else -> {
                // ignore.
            }
        }
    }
}
