package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import unnamed.ug1

/**
 * The live room's video use case (the presenter holder builds it over the room's user data and
 * engine): a playing video has advanced from its position by the time between the server's stamp
 * (currentTs) and the engine's latest timestamp, or the instruction's own receipt when the engine
 * has given none.
 */
class LiveVideoUseCase(
    userDataUseCase: ug1,
    presenter: UseCaseHolderPresenter,
    private val engine: EngineLiveUseCase,
) : PlayVideoUseCase(false, userDataUseCase, presenter) {

    override fun computeSeekPosition(instructionPosition: Long, serverCurrentTs: Long, receivedTimestamp: Long): Long {
        val now = engine.timestampFlow.replayCache.lastOrNull() ?: receivedTimestamp
        return instructionPosition + (now - serverCurrentTs).coerceAtLeast(0L)
    }
}
