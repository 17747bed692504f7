/*
 * Wraps a downstream collector so each checkRedeemCode response passes through unchanged, with
 * error responses first logged through the use case's logger and other responses forwarded without
 * logging.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemCheckResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

/**
 * Flow collector that logs API error responses for checkRedeemCode.
 */
internal class ErrorLogCollector(
    private val downstream: FlowCollector<ApiResponse<out Result<RedeemCheckResult>>>,
    private val usecase: RedeemCodeUseCase,
) : FlowCollector<ApiResponse<out Result<RedeemCheckResult>>> {
    override suspend fun emit(value: ApiResponse<out Result<RedeemCheckResult>>) {
        logAndEmitError(value)
    }

    private suspend fun logAndEmitError(value: ApiResponse<out Result<RedeemCheckResult>>) {
        if (value is ApiResponse.Error) {
            usecase.logger().error(value.msg, "checkRedeemCode API request failed")
        }
        // Runs for every value, errors included, after any logging, so downstream still sees
        // failures.
        downstream.emit(value)
    }
}
