/*
 * Assembles the modules of an AI oral live room as annotated properties: one engine manager, one
 * controller builder, one corner stone presenter and a set of room-module presenters. A single
 * use-case holder owns the shared use cases, and each presenter is built from the use cases it
 * exposes. Kotlin initializes properties in declaration order, so each property must come after
 * the ones it reads; moving a declaration above its dependencies would hand it an uninitialized
 * value. Construction throws if the holder has no rive interaction use case or if its engine use
 * case is not an IEngineLiveUseCase.
 */
package com.zebra.android.ai.oral

import androidx.annotation.Keep

import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.room.holder.IRoomModuleHolder
import com.zebra.android.ai.oral.presenter.AiOralFullScreenStickerPresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveCornerStonePresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveStudentPresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveTeacherPresenter
import com.zebra.android.ai.oral.presenter.AiOralLiveWebAppPresenter
import com.zebra.android.ai.oral.presenter.AiOralUiLayoutPresenter
import com.zebra.android.ai.oral.presenter.LiveUseCaseHolderPresenter
import com.zebra.android.ai.oral.presenter.VideoTransitionPresenter

import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import unnamed.AiOralHost
import unnamed.IAiOralFullScreenStickerPresenter
import unnamed.IAiOralStudentPresenter
import unnamed.IAiOralTeacherPresenter
import unnamed.IAiOralUiLayoutPresenter
import unnamed.IEngineLiveUseCase
import unnamed.LiveControllerBuilder

/**
 * Keeps code shrinking from removing or renaming this class. A room that keeps its engine
 * elsewhere (the agent room's view model) hands it over ([liveEngineUseCase]); else the use-case
 * holder makes its own.
 */
@Keep
class AiOralLiveModuleHolder(
    presenterProvider: AiOralHost,
    liveEngineUseCase: EngineLiveUseCase? = null,
) : IRoomModuleHolder {

    /**
     * Also a room module; created first because the use-case holder is given it.
     */
    @LiveEngine
    @RoomModule
    val liveEngineManager: LiveEngineManager = LiveEngineManager()

    @LiveController
    val controllerBuilder: LiveControllerBuilder = LiveControllerBuilder()

    /**
     * The status lambda reads useCaseHolder only when called, which lets it name a property
     * declared below; its userDataUseCase is read by useCaseHolder during construction.
     */
    @CornerStone
    @RoomModule
    val cornerStonePresenter = AiOralLiveCornerStonePresenter(
        engineStatusProvider = {
            useCaseHolder.engineUseCase.engineStatus.value
        }
    )

    /**
     * Receives an engine use case from outside when one is passed in, else builds its own, so the
     * presenters below always read useCaseHolder's.
     */
    @RoomModule
    val useCaseHolder: LiveUseCaseHolderPresenter = LiveUseCaseHolderPresenter(
        userDataUseCase = cornerStonePresenter.userDataUseCase,
        liveEngineManager = liveEngineManager,
        liveEngineUseCase = liveEngineUseCase,
    )

    /**
     * Declared before the web app presenter, which reads its camera status state.
     */
    @RoomModule
    val aiOralStudentPresenter: IAiOralStudentPresenter = AiOralLiveStudentPresenter(
        useCaseHolder.studentMicStateUseCase,
        useCaseHolder.roomStateUseCase,
        useCaseHolder.engineUseCase.engineStatus,
    )

    /**
     * The cast throws ClassCastException during construction if the engine use case does not
     * implement IEngineLiveUseCase.
     */
    @RoomModule
    val webappPresenter: AiOralLiveWebAppPresenter =
        AiOralLiveWebAppPresenter(
            aiOralLiveEngineState = useCaseHolder.engineUseCase as IEngineLiveUseCase,
            cameraStatusState = aiOralStudentPresenter.cameraStatusState,
            userDataUseCase = useCaseHolder.userDataUseCase,
        )

    /**
     * requireNotNull throws IllegalArgumentException here when the holder has no rive interaction
     * use case.
     */
    @RoomModule
    val aiOralTeacherPresenter: IAiOralTeacherPresenter = AiOralLiveTeacherPresenter(
        teacherUseCase = useCaseHolder.teacherUseCase,
        engineState = useCaseHolder.engineUseCase,
        studentMicStateUseCase = useCaseHolder.teacherMicStateUseCase,
        riveInteractionUseCase = requireNotNull(useCaseHolder.riveInteractionUseCase),
        roomStateUseCase = useCaseHolder.roomStateUseCase,
    )

    /**
     * Built with no shared use cases.
     */
    @RoomModule
    val fullScreenStickerPresenter: IAiOralFullScreenStickerPresenter = AiOralFullScreenStickerPresenter(

    )

    @RoomModule
    val aiOralUiLayoutPresenter: IAiOralUiLayoutPresenter = AiOralUiLayoutPresenter(
        roomLayoutUseCase = useCaseHolder.roomLayoutUseCase,
        roomStateUseCase = useCaseHolder.roomStateUseCase,
        engineState = useCaseHolder.engineUseCase,
    )

    @RoomModule
    val videoTransitionPresenter: VideoTransitionPresenter = VideoTransitionPresenter()

}
