package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

/**
 * Collects the checkRedeemCode response [flow] into this collector, logging errors on the way.
 */
internal suspend fun FlowCollector<ApiResponse<out Result<RedeemCheckResult>>>.collectWithErrorLog(
    flow: Flow<ApiResponse<out Result<RedeemCheckResult>>>,
    usecase: RedeemCodeUseCase,
) {
    // Suspends until the flow completes; each element reaches this collector after
    // ErrorLogCollector has logged it.
    flow.collect(ErrorLogCollector(this, usecase))
}
