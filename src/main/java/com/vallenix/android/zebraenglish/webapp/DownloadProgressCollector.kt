/*
 * Writes each download-flow emission into webApi's progress map under info.callId, so the map
 * keeps only the latest value per call.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.webapp.data.WebAppDownloadInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DownloadProgress

class DownloadProgressCollector<T>(
    private val webApi: WebAppApi,
    private val info: WebAppDownloadInfo
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitted values must be DownloadProgress; any other type makes this cast throw.
        val progress = value as DownloadProgress
        webApi.callIdToDownloadProgress2[info.callId] = progress.progress.toFloat()
    }
}
