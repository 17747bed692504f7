/*
 * Sits between a checkRedeemCode response flow and a downstream collector, logging each success
 * response. When that result is qualified and has a non-blank popup image URL, it also asks the
 * use case to download the image and show the dialog. Every response is then forwarded unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemCheckResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.KotlinStringUtils
import unnamed.SuccessData

/**
 * Flow collector that logs successful API responses for checkRedeemCode
 * and shows the redeem dialog for qualified results.
 */
internal class SuccessLogCollector(
    private val downstream: FlowCollector<ApiResponse<out Result<RedeemCheckResult>>>,
    private val usecase: RedeemCodeUseCase,
) : FlowCollector<ApiResponse<out Result<RedeemCheckResult>>> {
    override suspend fun emit(value: ApiResponse<out Result<RedeemCheckResult>>) {
        logAndEmitResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun logAndEmitResult(value: ApiResponse<out Result<RedeemCheckResult>>) {
        if (value is ApiResponse.Success) {
            val successData = value.value
            // Casts the payload to SuccessData and its data to a nullable RedeemCheckResult, so
            // null data falls to the "not qualified" branch.
            val result = (successData as SuccessData<*>).data as RedeemCheckResult?
            usecase.logger().info("checkRedeemCode result: $result")
            if (result?.qualified == true) {
                val popImgUrl = result.popImgUrl
                // Null and blank URLs both skip the dialog with a warning, and a missing jumpUrl
                // is passed on as an empty string.
                if (popImgUrl != null && !KotlinStringUtils.isBlank(popImgUrl)) {
                    usecase.downloadImageAndShowDialog(
                        popImgUrl,
                        result.jumpUrl.orEmpty(),
                    )
                } else {
                    usecase.logger().warn("popImgUrl is null or empty")
                }
            } else {
                usecase.logger().info("not qualified")
            }
        }
        // Reached for error and success responses alike, only after downloadImageAndShowDialog has
        // returned.
        downstream.emit(value)
    }
}
