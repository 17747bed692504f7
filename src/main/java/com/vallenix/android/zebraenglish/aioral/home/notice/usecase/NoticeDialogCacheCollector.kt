/*
 * Wraps a downstream flow collector so that each notice response goes through a caching step
 * before being passed on. fetchAndCache builds this wrapper around the caller's collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.notice.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.GsonHolder
import unnamed.LogFactory
import unnamed.NoticeDialogLauncher
import unnamed.UserPreferences

// Stores successful notice data in preferences, then forwards every value downstream.
internal class NoticeDialogCacheCollector(
    private val collector: FlowCollector<ApiResponse<Result<ServiceImproveNotice>>>,
    private val useCase: NoticeDialogLauncher
) : FlowCollector<ApiResponse<Result<ServiceImproveNotice>>> {
    override suspend fun emit(value: ApiResponse<Result<ServiceImproveNotice>>) {
        // Caching runs first, so the preference is already written when the downstream collector
        // sees a success.
        checkCache(value)
        collector.emit(value)
    }

    private fun checkCache(value: ApiResponse<Result<ServiceImproveNotice>>) {
        if (value is ApiResponse.Success) {
            val data = value.value.data
            // A success with null data writes nothing and leaves any earlier cached entry in
            // place.
            if (data != null) {
                // The data is stored as JSON under a fixed key, so each new success overwrites the
                // previous value.
                UserPreferences.setValue("NoticeDialogStore.cached_data", GsonHolder.GSON.toJson(data))
                LogFactory.logger(useCase.tag)
                    .verbose("fetchAndCache: data cached")
            }
        }
    }
}
