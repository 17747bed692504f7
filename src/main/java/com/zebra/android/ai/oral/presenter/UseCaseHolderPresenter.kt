/*
 * Builds, at construction, the set of use cases behind an oral class room, either for a live
 * session or for a replay. The mode depends on which engine manager is passed in. Fields are set
 * up in the order they are declared, and later ones take earlier ones (engine, room state,
 * metadata, user data) as constructor arguments. Use cases that only exist in live mode are null
 * in replay, and the sticker map is empty in live mode. All of them share one main-thread
 * coroutine scope built from the presenter's own context.
 */
package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.common.mvp.IBaseV
import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.usecase.BaseMicStateUseCase
import com.zebra.android.ai.oral.usecase.InteractiveEggUseCase
import com.zebra.android.ai.oral.usecase.LiveChatLoopMonitorUseCase
import com.zebra.android.ai.oral.usecase.NetworkConditionUseCase
import com.zebra.android.ai.oral.usecase.PlayAudioUseCase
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
import com.zebra.android.ai.oral.usecase.WebAppVideoUseCase
import com.zebra.android.ai.oral.usecase.LivePlayVideoUseCase
import com.zebra.android.ai.oral.usecase.ReplayVideoUseCase
import com.zebra.android.ai.oral.usecase.walkthrough.LiveWalkthroughUseCase
import com.zebra.android.ai.oral.usecase.walkthrough.ReplayWalkthroughUseCase
import com.zebra.android.ai.oral.usecase.walkthrough.WalkthroughUseCase
import com.zebra.android.ai.oral.usecase.HandGestureUseCase
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase
import com.zebra.android.ai.oral.usecase.engine.RoomCompleteUseCase
import com.zebra.android.ai.oral.usecase.RiveInteractionUseCase
import com.zebra.android.ai.oral.usecase.RoomStateUseCase
import com.zebra.android.ai.oral.usecase.TeacherChatBoxUseCase
import com.zebra.android.ai.oral.usecase.studentcamera.LiveStudentCameraCenterStageUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

import unnamed.AiOralLiveEngine
import unnamed.IRoomState
import unnamed.LiveEngineFacade
import unnamed.IPlayAudioUseCase
import unnamed.OralEngineState
import unnamed.IPlayVideoUseCase
import unnamed.ChatLoopMonitor
import unnamed.IUserDataUseCase
import unnamed.IRiveInteractionUseCase
import unnamed.OralReplayStateProvider

/**
 * Exactly one of liveEngineManager and replayEngineManager must be non-null. liveEngineFacade is
 * required only in live mode, and liveEngineUseCase is optional there; both are ignored in replay.
 */
abstract class UseCaseHolderPresenter(
    val userDataUseCase: IUserDataUseCase,
    initialUseCase: OralReplayStateProvider,
    liveEngineManager: LiveEngineManager? = null,
    replayEngineManager: AiOralReplayEngineManager? = null,
    liveEngineFacade: LiveEngineFacade? = null,
    val liveEngineMode: AiOralLiveEngineMode = AiOralLiveEngineMode.ROOM_LIVE,
    val isAgentReplay: Boolean = false,
    liveEngineUseCase: EngineLiveUseCase? = null,
) : BaseAiOralPresenter<IBaseV>(), LiveEngineCallbackSupplier {

    /**
     * This block runs before every property initializer below it, so a bad pair of managers throws
     * IllegalArgumentException before any use case is created.
     */
    init {
        require(liveEngineManager != null || replayEngineManager != null) { "liveEngineManager and replayEngineManager can't be null at the same time" }
        require(liveEngineManager == null || replayEngineManager == null) { "liveEngineManager and replayEngineManager can't be not null at the same time" }
    }

    /**
     * False means replay mode. After the checks above, that implies replayEngineManager is
     * non-null, which is why the later requireNotNull calls on it in replay branches do not throw.
     */
    private val isLive = liveEngineManager != null

    /**
     * Keeps the presenter's coroutine context and swaps in Main.immediate as the dispatcher, so
     * work started from the main thread runs at once instead of being posted.
     */
    private val mainScope = this + Dispatchers.Main.immediate

    val roomMetadataUseCase: RoomMetadataUseCase = RoomMetadataUseCase(initialUseCase)
    val roomCompleteUseCase = RoomCompleteUseCase(userDataUseCase)
    /**
     * In live mode a supplied EngineLiveUseCase is reused or a new one is made, and it starts
     * collecting room completion on mainScope. In replay mode the engine wraps the replay manager.
     */
    val engineUseCase: OralEngineState = when {
        isLive -> (liveEngineUseCase ?: EngineLiveUseCase()).also { it.collectRoomComplete(roomCompleteUseCase, mainScope) }
        else -> EngineReplayUseCase(mainScope, requireNotNull(replayEngineManager))
    }
    val roomLayoutUseCase: RoomLayoutUseCase = RoomLayoutUseCase()
    val roomStateUseCase: IRoomState =
        RoomStateUseCase(isLive, mainScope, userDataUseCase, roomMetadataUseCase)
    /**
     * The casts take the declared interface types back to their concrete classes. Any other
     * implementation here would make construction fail with ClassCastException.
     */
    val playAudioUseCase: IPlayAudioUseCase =
        PlayAudioUseCase(
            userDataUseCase,
            roomStateUseCase as RoomStateUseCase, engineUseCase as BaseEngineUseCase, mainScope
        )
    val networkConditionUseCase: NetworkConditionUseCase? = if (isLive) NetworkConditionUseCase(mainScope) else null
    /**
     * The replay monitor receives a lambda rather than a number. It reads playProgressInMs each
     * time it is called, so it follows the current playback position, not the value at
     * construction.
     */
    val chatLoopMonitorUseCase: ChatLoopMonitor =
        if (isLive) LiveChatLoopMonitorUseCase(
            mainScope, userDataUseCase
        ) else ReplayChatLoopMonitorUseCase(
            mainScope, userDataUseCase,
            requireNotNull(replayEngineManager).let { { it.playProgressInMs } }
        )
    /**
     * The live variant takes the engine itself. The replay variant takes only a supplier that asks
     * the replay engine for its current progress on each call.
     */
    val playVideoUseCase: IPlayVideoUseCase =
        if (isLive) LivePlayVideoUseCase(
            userDataUseCase, this, engineUseCase as EngineLiveUseCase
        ) else ReplayVideoUseCase(
            userDataUseCase, this, (engineUseCase as EngineReplayUseCase).let { { it.currentProgress() } }
        )
    /**
     * The mouth blending gets a progress supplier fixed at 0L in live mode and the replay position
     * otherwise. The last two arguments are chosen by mode from the companion values.
     */
    val teacherUseCase: RiveTeacherUseCase = RiveTeacherUseCase(
        engineUseCase as BaseEngineUseCase,
        roomStateUseCase as RoomStateUseCase,
        userDataUseCase,
        roomLayoutUseCase as RoomLayoutUseCase,
        playAudioUseCase as PlayAudioUseCase,
        TeacherBlendMouthUseCase(
            mainScope,
            engineUseCase as BaseEngineUseCase,
            roomStateUseCase as RoomStateUseCase,
            if (isLive) { { 0L } } else requireNotNull(replayEngineManager).let { { it.playProgressInMs } }
        ),
        if (isLive) RiveTeacherUseCase.x else RiveTeacherUseCase.z,
        if (isLive) RiveTeacherUseCase.y else RiveTeacherUseCase.A
    )
    /** The class web app's native videos, over the room's engine and state (the page's video commands reach them). */
    val webAppVideoUseCase: WebAppVideoUseCase =
        WebAppVideoUseCase(mainScope, engineUseCase as BaseEngineUseCase, roomStateUseCase as RoomStateUseCase)
    val studentVadStatusUseCase: StudentVadStatusUseCase? =
        if (isLive) StudentVadStatusUseCase() else null
    val riveInteractionUseCase: IRiveInteractionUseCase? =
        if (isLive) RiveInteractionUseCase(
            userDataUseCase, teacherUseCase as RiveTeacherUseCase,
            engineUseCase as BaseEngineUseCase
        ) else null
    /**
     * requireNotNull holds here because studentVadStatusUseCase is built under the same isLive
     * condition, so it is non-null whenever this branch runs.
     */
    val teacherSpecialActionUseCase = if (isLive) TeacherSpecialActionUseCase(
        this, engineUseCase as BaseEngineUseCase,
        userDataUseCase, requireNotNull(studentVadStatusUseCase) as StudentVadStatusUseCase
    ) else null
    val teacherChatBoxUseCase: TeacherChatBoxUseCase =
        TeacherChatBoxUseCase(
            mainScope, roomStateUseCase,
            userDataUseCase, engineUseCase as BaseEngineUseCase
        )
    val studentMicStateUseCase: BaseMicStateUseCase =
        StudentMicStateUseCase(
            roomStateUseCase as RoomStateUseCase,
            engineUseCase as BaseEngineUseCase
        )
    val teacherMicStateUseCase: BaseMicStateUseCase =
        TeacherMicStateUseCase(
            roomStateUseCase as RoomStateUseCase,
            engineUseCase as BaseEngineUseCase
        )
    /**
     * Built on first access rather than during construction. It then calls k with mainScope, a
     * flag that is true in replay, and the room's rive configs.
     */
    val interactiveEggUseCase: InteractiveEggUseCase by lazy {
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
     * Depends on the VAD, mic-state, network and teacher use cases. Those are all declared above,
     * so they are already set when this initializer runs. Moving this field above any of them
     * would pass null or fail requireNotNull.
     */
    val recordRecognizeUseCase: RecordRecognizeUseCase? =
        if (isLive) RecordRecognizeUseCase(
            mainScope,
            userDataUseCase,
            engineUseCase as AiOralLiveEngine,
            requireNotNull(studentVadStatusUseCase) as StudentVadStatusUseCase,
            studentMicStateUseCase as StudentMicStateUseCase,
            teacherMicStateUseCase as TeacherMicStateUseCase,
            requireNotNull(networkConditionUseCase) as NetworkConditionUseCase,
            teacherUseCase as RiveTeacherUseCase
        ) else null
    /**
     * In live mode this throws IllegalArgumentException if no liveEngineFacade was given, which
     * aborts construction of the presenter.
     */
    val liveStudentCameraCenterStageUseCase = if (isLive) LiveStudentCameraCenterStageUseCase(
        mainScope, engineUseCase as EngineLiveUseCase, requireNotNull(liveEngineFacade)
    ) else null
    val handGestureUseCase: HandGestureUseCase? =
        if (isLive) HandGestureUseCase(
            mainScope, engineUseCase as EngineLiveUseCase
        ) else null
    /**
     * Both variants share chatLoopMonitorUseCase. The replay one also gets the replay manager,
     * which is non-null in that branch because of the init checks.
     */
    val walkthroughUseCase: WalkthroughUseCase =
        if (isLive) LiveWalkthroughUseCase(
            this, chatLoopMonitorUseCase, engineUseCase as AiOralLiveEngine, userDataUseCase
        ) else ReplayWalkthroughUseCase(
            this, chatLoopMonitorUseCase,
            engineUseCase as EngineReplayUseCase,
            userDataUseCase, replayEngineManager as AiOralReplayEngineManager
        )
    /**
     * In replay mode there is one use case per VideoSticker.Area value, keyed by that area. For
     * example, with three areas the map holds three entries, each reading playback progress
     * through its own supplier.
     */
    val videoStickerUseCaseMap: Map<VideoSticker.Area, VideoStickerUseCase> = when {
        isLive -> emptyMap()
        else ->
            VideoSticker.Area.values().associateWith {
                VideoStickerUseCase(
                    it,
                    mainScope,
                    roomStateUseCase,
                    roomMetadataUseCase,
                    requireNotNull(replayEngineManager).let { { it.playProgressInMs } },
                )
            }
    }

    /**
     * `as?` yields null instead of throwing when the engine use case is not a AiOralLiveEngine.
     */
    override fun getLiveEngineCallback(): ILiveControllerCallback? =
        (engineUseCase as? AiOralLiveEngine)?.liveEngineCallback

    /**
     * Ties the presenter to the base view interface IBaseV and not to a concrete view type.
     */
    override fun getViewClass() = IBaseV::class.java
}
