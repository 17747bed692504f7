package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

/**
 * Collects the checkRedeemCode response [flow] into this collector, handling successful results on the way.
 */
internal suspend fun FlowCollector<ApiResponse<out Result<RedeemCheckResult>>>.collectWithSuccessLog(
    flow: Flow<ApiResponse<out Result<RedeemCheckResult>>>,
    usecase: RedeemCodeUseCase,
) {
    // Suspends until the flow completes; each success is handled before this collector receives
    // the element.
    flow.collect(SuccessLogCollector(this, usecase))
}
