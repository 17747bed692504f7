/*
 * Builds an added-point record from the point count and subject, then stores it through the user
 * points helper with retries.
 */
package com.vallenix.android.zebraenglish.webapp

import com.zebra.service.account.AccountServiceApi

suspend fun addCoin(api: WebAppApi, point: Int, subject: Int) {
    try {
        val userPointsHelper = AccountServiceApi.getUserPointsHelper()
        val addedPoint = AccountServiceApi.getUserPointsHelper().createAddedPoint(point, subject)
        userPointsHelper.putPointWithRetry(addedPoint, 1000L, 3)
    } catch (e: Throwable) {
        api.logError("addCoin failed", e)
    }
}
