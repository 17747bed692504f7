/*
 * Each invocation resumes the held continuation with Unit through StackTraceUtils, whatever
 * collector or throwable it receives. This holds even when the throwable is non-null, so the
 * suspended coroutine always continues.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.StackTraceUtils

class RefreshMissionListCompletion(private val cancellableContinuation: CancellableContinuation<Unit>) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>,
        e: Throwable?,
    ) {
        StackTraceUtils.resume(cancellableContinuation, Unit)
    }
}
