/*
 * Connects a notice response flow to the caching collector, so that collecting the flow stores
 * successful data and relays each response to the given collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.notice.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.NoticeDialogLauncher

internal suspend fun NoticeDialogLauncher.fetchAndCache(flow: Flow<ApiResponse<Result<ServiceImproveNotice>>>, collector: FlowCollector<ApiResponse<Result<ServiceImproveNotice>>>) {
    // Suspends until the flow completes. The launcher supplies the log tag.
    flow.collect(NoticeDialogCacheCollector(collector, this))
}
