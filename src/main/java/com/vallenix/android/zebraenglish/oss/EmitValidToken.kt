/*
 * Supplies one STS token per call to the collecting flow. It reuses a cached token for the same
 * key scope and prefix while that token is valid, and otherwise requests one from the accelerated
 * or plain endpoint, retrying the request, routing errors through the listener, and awaiting the
 * result.
 */
package com.vallenix.android.zebraenglish.oss

import com.vallenix.android.zebraenglish.oss.data.TokenKey
import com.zebra.android.network.retrofit.flow.FlowExtension
import com.zebra.service.uploader.IOSSHelper
import com.zebra.service.uploader.data.OSSStsToken
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BizLoggable
import unnamed.Clogger

/**
 * Emits an OSS STS token for [prefix] into this [FlowCollector]: a cached token if it is
 * still valid, otherwise a newly requested one.
 *
 * Errors of the token request are handled with [ossActionListener] via [onErrorFlow].
 */
internal suspend fun FlowCollector<OSSStsToken>.emitValidToken(
    impl: OSSUploadHelperImpl,
    clogger: Clogger,
    ossServiceType: IOSSHelper.OssServiceType,
    needAccelerate: Boolean,
    prefix: String,
    taskKey: String,
    ossActionListener: IOSSHelper.OssActionListener
) {
    val shouldAccelerate = impl.shouldAccelerate(clogger, ossServiceType, needAccelerate)
    val serviceName = OSSApi.getServiceName(ossServiceType)
    // The service name is recorded on clogger before branching, so both the cached and requested
    // paths carry it.
    clogger.requestFlow = serviceName
    // Lookups match on both the current key scope and the prefix.
    val key = TokenKey(OSSUploadHelperImpl.keyScope(), prefix)
    val cached = OSSUploadHelperImpl.tokenCache.get(key)
    if (cached != null && cached.isValid()) {
        BizLoggable.logger(impl).log("valid token found: $cached")
        emit(cached.token)
        // Returning here keeps a cache hit from also issuing a network request.
        return
    }
    BizLoggable.logger(impl).log("request new token")
    val res = with(FlowExtension) {
        // Both endpoints take identical arguments; only shouldAccelerate chooses between them.
        val flow = if (shouldAccelerate) {
            OSSApi.apiService.getAccOSSStsToken(
                OSSUploadHelperImpl.keyScope(),
                serviceName,
                serviceName,
                taskKey,
                true,
                true,
                prefix
            )
        } else {
            OSSApi.apiService.getOSSStsToken(
                OSSUploadHelperImpl.keyScope(),
                serviceName,
                serviceName,
                taskKey,
                true,
                true,
                prefix
            )
        }
        flow
            .autoRetry()
            .onErrorFlow(impl, ossActionListener, taskKey, clogger)
            .onSuccessBodyFlow(impl, prefix)
            .await()
    }
    // A null awaited result makes checkNotNull throw IllegalStateException naming the prefix
    // instead of emitting.
    emit(checkNotNull(res) { "no sts token for $prefix" })
}
