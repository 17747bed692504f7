package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.common.mvp.IBaseV
import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.usecase.InteractiveEggUseCase
import com.zebra.android.ai.oral.usecase.LiveChatLoopMonitorUseCase
import com.zebra.android.ai.oral.usecase.NetworkConditionUseCase
import com.zebra.android.ai.oral.usecase.RecordRecognizeUseCase
import com.zebra.android.ai.oral.usecase.ReplayChatLoopMonitorUseCase
import com.zebra.android.ai.oral.usecase.RiveTeacherUseCase
import com.zebra.android.ai.oral.usecase.RoomLayoutUseCase
import com.zebra.android.ai.oral.usecase.RoomMetadataUseCase
import com.zebra.android.ai.oral.usecase.StudentMicStateUseCase
import com.zebra.android.ai.oral.usecase.StudentVadStatusUseCase
import com.zebra.android.ai.oral.usecase.TeacherBlendMouthUseCase
import com.zebra.android.ai.oral.usecase.TeacherMicStateUseCase
import com.zebra.android.ai.oral.usecase.TeacherSpecialActionUseCase
import com.zebra.android.ai.oral.usecase.VideoStickerUseCase
import com.zebra.android.ai.oral.usecase.c
import com.zebra.android.ai.oral.usecase.d
import com.zebra.android.ai.oral.usecase.e
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase
import com.zebra.android.ai.oral.usecase.engine.RoomCompleteUseCase
import com.zebra.android.ai.oral.usecase.g
import com.zebra.android.ai.oral.usecase.i
import com.zebra.android.ai.oral.usecase.j
import com.zebra.android.ai.oral.usecase.studentcamera.LiveStudentCameraCenterStageUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

import unnamed.aa3
import unnamed.ae1
import unnamed.c71
import unnamed.ce1
import unnamed.dc1
import unnamed.f71
import unnamed.fc1
import unnamed.ga1
import unnamed.hf1
import unnamed.ih1
import unnamed.j81
import unnamed.jy1
import unnamed.o51
import unnamed.ph1
import unnamed.rf1
import unnamed.u81
import unnamed.ug1
import unnamed.xd1
import unnamed.xi1
import unnamed.y93
import unnamed.ya1
import unnamed.yd1

abstract class UseCaseHolderPresenter(
    val userDataUseCase: ug1,
    initialUseCase: xi1,
    liveEngineManager: LiveEngineManager? = null,
    replayEngineManager: AiOralReplayEngineManager? = null,
) : BaseAiOralPresenter<IBaseV>(), LiveEngineCallbackSupplier {

    /**
     * Exactly one engine manager must be given; it selects live or replay mode, and passing both
     * or neither throws IllegalArgumentException.
     */
    init {
        require(liveEngineManager != null || replayEngineManager != null) { "liveEngineManager and replayEngineManager can't be null at the same time" }
        require(liveEngineManager == null || replayEngineManager == null) { "liveEngineManager and replayEngineManager can't be not null at the same time" }
    }

    private val isLive = liveEngineManager != null

    /**
     * Runs on the main thread without re-dispatching when already there, and shares this
     * presenter's coroutine context, so cancelling the presenter also cancels every use case
     * started on this scope.
     */
    private val mainScope = this + Dispatchers.Main.immediate

    /**
     * Properties initialize in declaration order and later use cases read earlier ones, so moving
     * a declaration above its dependencies would pass an uninitialized value.
     */
    val roomMetadataUseCase: RoomMetadataUseCase = RoomMetadataUseCase(initialUseCase)
    val roomCompleteUseCase = RoomCompleteUseCase(userDataUseCase)
    /**
     * Live mode gets an EngineLiveUseCase and replay an EngineReplayUseCase; the casts below to
     * either type rely on this pairing with isLive.
     */
    val engineUseCase: f71 = when {
        isLive -> EngineLiveUseCase(requireNotNull(liveEngineManager), roomCompleteUseCase, mainScope)
        else -> EngineReplayUseCase(mainScope, requireNotNull(replayEngineManager))
    }
    val roomLayoutUseCase: ae1 = RoomLayoutUseCase()
    val roomStateUseCase: ce1 =
        i(isLive, mainScope, userDataUseCase, roomMetadataUseCase)
    val playAudioUseCase: dc1 =
        e(
            userDataUseCase,
            roomStateUseCase as i, engineUseCase as BaseEngineUseCase, mainScope
        )
    val networkConditionUseCase: ya1? = if (isLive) NetworkConditionUseCase(mainScope) else null
    val chatLoopMonitorUseCase: o51 =
        if (isLive) LiveChatLoopMonitorUseCase(
            mainScope, userDataUseCase
        ) else ReplayChatLoopMonitorUseCase(
            mainScope, userDataUseCase,
            requireNotNull(replayEngineManager)::playProgressInMs
        )
    val playVideoUseCase: fc1 =
        if (isLive) d(
            userDataUseCase, this, engineUseCase as EngineLiveUseCase
        ) else y93(
            userDataUseCase, this, (engineUseCase as EngineReplayUseCase)::currentProgress
        )
    val teacherUseCase: yd1 = RiveTeacherUseCase(
        engineUseCase as BaseEngineUseCase,
        roomStateUseCase as i,
        userDataUseCase,
        roomLayoutUseCase as RoomLayoutUseCase,
        playAudioUseCase as e,
        TeacherBlendMouthUseCase(
            mainScope,
            engineUseCase as BaseEngineUseCase,
            roomStateUseCase as i,
            if (isLive) { { 0L } } else requireNotNull(replayEngineManager)::playProgressInMs
        ),
        if (isLive) RiveTeacherUseCase.x else RiveTeacherUseCase.z,
        if (isLive) RiveTeacherUseCase.y else RiveTeacherUseCase.A
    )
    val studentVadStatusUseCase: hf1? =
        if (isLive) StudentVadStatusUseCase(this) else null
    val riveInteractionUseCase: xd1? =
        if (isLive) g(
            userDataUseCase, teacherUseCase as RiveTeacherUseCase,
            engineUseCase as BaseEngineUseCase
        ) else null
    /**
     * The requireNotNull cannot fail here, because studentVadStatusUseCase is non-null whenever
     * isLive is true.
     */
    val teacherSpecialActionUseCase = if (isLive) TeacherSpecialActionUseCase(
        this, engineUseCase as BaseEngineUseCase,
        userDataUseCase, requireNotNull(studentVadStatusUseCase) as StudentVadStatusUseCase
    ) else null
    val teacherChatBoxUseCase: rf1 =
        j(
            userDataUseCase,
            roomStateUseCase as i,
            engineUseCase as BaseEngineUseCase, mainScope
        )
    val studentMicStateUseCase: ga1 =
        StudentMicStateUseCase(
            roomStateUseCase as i,
            engineUseCase as BaseEngineUseCase
        )
    val teacherMicStateUseCase: ga1 =
        TeacherMicStateUseCase(
            roomStateUseCase as i,
            engineUseCase as BaseEngineUseCase
        )
    /**
     * Built on first access instead of during construction; k runs once, with true as its second
     * argument only in replay mode.
     */
    val interactiveEggUseCase: u81 by lazy {
        InteractiveEggUseCase(
            userDataUseCase, engineUseCase, playAudioUseCase,
            roomStateUseCase, roomMetadataUseCase
        ).apply {
            k(
                mainScope, !isLive, room.riveConfigs
            )
        }
    }
    /**
     * Needs the VAD and network use cases, which exist only in live mode, so it must stay declared
     * after them.
     */
    val recordRecognizeUseCase: RecordRecognizeUseCase? =
        if (isLive) RecordRecognizeUseCase(
            mainScope,
            userDataUseCase,
            engineUseCase as c71,
            requireNotNull(studentVadStatusUseCase) as StudentVadStatusUseCase,
            studentMicStateUseCase as StudentMicStateUseCase,
            teacherMicStateUseCase as TeacherMicStateUseCase,
            requireNotNull(networkConditionUseCase) as NetworkConditionUseCase,
            (teacherUseCase as RiveTeacherUseCase).t
        ) else null
    val liveStudentCameraCenterStageUseCase = if (isLive) LiveStudentCameraCenterStageUseCase(
        mainScope, engineUseCase as EngineLiveUseCase
    ) else null
    val handGestureUseCase: j81? =
        if (isLive) c(
            mainScope, engineUseCase as EngineLiveUseCase
        ) else null
    /**
     * The cast of replayEngineManager holds in replay mode because the init check guarantees it is
     * non-null whenever liveEngineManager is null.
     */
    val walkthroughUseCase: ph1 =
        if (isLive) jy1(
            this, chatLoopMonitorUseCase, engineUseCase as c71, userDataUseCase
        ) else aa3(
            this, chatLoopMonitorUseCase,
            engineUseCase as EngineReplayUseCase,
            userDataUseCase, replayEngineManager as AiOralReplayEngineManager
        )
    /**
     * Live mode has no stickers; replay builds one use case per VideoSticker.Area value, each
     * driven by the replay play progress.
     */
    val videoStickerUseCaseMap: Map<VideoSticker.Area, ih1> = when {
        isLive -> emptyMap()
        else ->
            VideoSticker.Area.values().associateWith {
                VideoStickerUseCase(
                    it,
                    mainScope,
                    roomStateUseCase,
                    roomMetadataUseCase,
                    requireNotNull(replayEngineManager)::playProgressInMs,
                )
            }
    }

    /**
     * `as?` yields null instead of throwing when the engine use case is not a c71.
     */
    override val liveEngineCallback: ILiveControllerCallback?
        get() = (engineUseCase as? c71)?.liveEngineCallback

    override fun getViewClass() = IBaseV::class.java
}
