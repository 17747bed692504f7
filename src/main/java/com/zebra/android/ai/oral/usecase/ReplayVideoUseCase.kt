package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import unnamed.IUserDataUseCase

/**
 * The replay's video use case (the presenter holder builds it over the replay's user data and its
 * position): a playing video has advanced from its position by the replay time passed since the
 * server's stamp (currentTs).
 */
class ReplayVideoUseCase(
    userDataUseCase: IUserDataUseCase,
    presenter: UseCaseHolderPresenter,
    private val currentProgress: () -> Long,
) : PlayVideoUseCase(true, userDataUseCase, presenter) {

    override fun computeSeekPosition(instructionPosition: Long, serverCurrentTs: Long, receivedTimestamp: Long): Long =
        instructionPosition + (currentProgress() - serverCurrentTs).coerceAtLeast(0L)
}
