package com.zebra.android.ai.oral.presenter

import com.zebra.android.ai.oral.contract.CameraStatus
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.usecase.BaseMicStateUseCase
import com.zebra.android.ai.oral.view.AiOralStudentModuleView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AiOralRoomSource
import unnamed.BizLoggable
import unnamed.IAiOralStudentPresenter
import unnamed.IRoomState
import unnamed.LogTag

/**
 * The live room's student module: while the room's engine is connected the student's camera view
 * shows; once it is idle the view goes and the camera counts as having no frame again. The camera
 * status turns FRAME_RECEIVED when the view has drawn its first frame (the center-stage effect
 * waits for it).
 */
class AiOralLiveStudentPresenter(
    val studentMicStateUseCase: BaseMicStateUseCase,
    val roomStateUseCase: IRoomState,
    private val engineStatus: StateFlow<EngineConnectionStatus>,
) : BaseAiOralPresenter<AiOralStudentModuleView>(), IAiOralStudentPresenter, BizLoggable {

    override val bizTag: LogTag = LogTag("AiOralLiveStudentPresenter")

    private val cameraStatus = MutableStateFlow(CameraStatus.NONE)

    /** The room's metadata, as the room sets it before attaching this presenter. */
    var roomMetadataUseCase: AiOralRoomSource? = null
        private set

    override fun setRoomMetadataUseCase(roomMetadataUseCase: AiOralRoomSource) {
        this.roomMetadataUseCase = roomMetadataUseCase
    }

    /** Whether an admin's replay leaves the student's full audio off (the replay opened with that extra). */
    var disableReplayFullStudentAudioForAdmin = false
        private set

    fun setDisableReplayFullStudentAudioForAdmin(disable: Boolean) {
        disableReplayFullStudentAudioForAdmin = disable
    }

    override fun getCameraStatusState(): StateFlow<CameraStatus> = cameraStatus.asStateFlow()

    override fun getViewClass(): Class<AiOralStudentModuleView> = AiOralStudentModuleView::class.java

    override fun attach(view: AiOralStudentModuleView) {
        super.attach(view)
        engineStatus.onEach { status ->
            when (status) {
                EngineConnectionStatus.CONNECTED -> view.showStudentVideo {
                    logger().info("student camera: first frame")
                    cameraStatus.value = CameraStatus.FRAME_RECEIVED
                }
                is EngineConnectionStatus.IDLE -> {
                    view.hideStudentVideo()
                    cameraStatus.value = CameraStatus.NONE
                }
                else -> Unit
            }
        }.launchIn(this)
    }
}
